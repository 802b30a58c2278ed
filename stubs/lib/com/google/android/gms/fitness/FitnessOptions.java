// Stand-in for com.google.android.gms.fitness.FitnessOptions (play-services-fitness): the Fit scopes a sign-in must grant.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * The scopes collected by the builder are what getImpliedScopes hands to sign-in.
 */
public class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;

    private final List<Scope> mScopes;

    private FitnessOptions(List<Scope> scopes) {
        mScopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        return mScopes;
    }

    public static class Builder {
        private final List<Scope> mScopes = new ArrayList<>();

        /**
         * The step types are activity data, so reading them needs the activity read scope.
         */
        public Builder addDataType(DataType dataType, int access) {
            // Both arguments are ignored, so every call adds this read scope even when write
            // access is asked for.
            Scope scope = new Scope("https://www.googleapis.com/auth/fitness.activity.read");
            if (!mScopes.contains(scope)) {
                mScopes.add(scope);
            }
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(mScopes);
        }
    }
}
