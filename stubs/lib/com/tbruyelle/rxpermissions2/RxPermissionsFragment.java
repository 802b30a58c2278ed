// Stand-in for RxPermissions' RxPermissionsFragment (not served): a headless fragment that asks for permissions and emits the answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<String[]> askedPermissions = new SparseArray<>();
    private final SparseArray<ReplaySubject<Permission>> results = new SparseArray<>();
    private int nextRequestCode = 1;

    Observable<Permission> request(String[] permissions) {
        // Each call gets its own request code and replaying subject, while the library uses one
        // fixed code with subjects keyed by permission name.
        int requestCode = nextRequestCode++ & 0xffff;
        ReplaySubject<Permission> subject = ReplaySubject.create();
        askedPermissions.put(requestCode, permissions);
        results.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ReplaySubject<Permission> subject = results.get(requestCode);
        if (subject == null) return;
        String[] asked = askedPermissions.get(requestCode);
        results.remove(requestCode);
        askedPermissions.remove(requestCode);
        // An interrupted request comes back with no results: every permission counts as denied.
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(asked[i], granted,
                    !granted && shouldShowRequestPermissionRationale(asked[i])));
        }
        subject.onComplete();
    }
}
