/*
 * Response model with the same four fields, Gson names and parcel layout as BaseAPIResponse. It is
 * declared on its own rather than extending that class, so a change to one does not reach the
 * other.
 */
package com.zenleno.network.wwhk.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetUpdateFcmTokenResponse implements Parcelable {

    @SerializedName("errcode")
    private Integer errcode = null;

    @SerializedName("errmsg")
    private String errmsg;


    @SerializedName("code")
    private Integer code = null;

    @SerializedName("msg")
    private String msg;
    public GetUpdateFcmTokenResponse() {
    }

    protected GetUpdateFcmTokenResponse(Parcel in) {
        // Reads mirror writeToParcel field by field and in the same order; any change must be made
        // in both places.
        errcode = (Integer) in.readValue(Integer.class.getClassLoader());
        errmsg = in.readString();
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        msg = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<GetUpdateFcmTokenResponse> CREATOR = new Creator<GetUpdateFcmTokenResponse>() {
        @Override
        public GetUpdateFcmTokenResponse createFromParcel(Parcel in) {
            return new GetUpdateFcmTokenResponse(in);
        }

        @Override
        public GetUpdateFcmTokenResponse[] newArray(int size) {
            return new GetUpdateFcmTokenResponse[size];
        }
    };

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errcode);
        dest.writeString(errmsg);
        dest.writeValue(code);
        dest.writeString(msg);
    }
}
