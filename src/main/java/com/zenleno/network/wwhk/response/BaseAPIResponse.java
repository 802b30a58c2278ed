/*
 * Gson-mapped response carrying two pairs of status fields, errcode/errmsg and code/msg, that can
 * also be passed between Android components as a Parcelable.
 */
package com.zenleno.network.wwhk.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseAPIResponse implements Parcelable {

    @SerializedName("errcode")
    private Integer errcode = null;

    @SerializedName("errmsg")
    private String errmsg;


    @SerializedName("code")
    private Integer code = null;

    @SerializedName("msg")
    private String msg;
    public BaseAPIResponse() {
    }

    protected BaseAPIResponse(Parcel in) {
        // Fields must be read in the exact order writeToParcel writes them; readValue restores a
        // null Integer as null.
        errcode = (Integer) in.readValue(Integer.class.getClassLoader());
        errmsg = in.readString();
        code = (Integer) in.readValue(Integer.class.getClassLoader());
        msg = in.readString();
    }

    public static final Creator<BaseAPIResponse> CREATOR = new Creator<BaseAPIResponse>() {
        @Override
        public BaseAPIResponse createFromParcel(Parcel in) {
            return new BaseAPIResponse(in);
        }

        @Override
        public BaseAPIResponse[] newArray(int size) {
            return new BaseAPIResponse[size];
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
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeInt, tags the value so null codes survive the round trip.
        dest.writeValue(errcode);
        dest.writeString(errmsg);
        dest.writeValue(code);
        dest.writeString(msg);
    }
}
