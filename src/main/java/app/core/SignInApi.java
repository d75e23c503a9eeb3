package app.core;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.api.Api;

public final class SignInApi {

    public long option2;
    public long option16;
    public long option4;
    public long option8;
    public long option0;
    public long option1;




    /**
     * Keys are the decimal suffixes of the option fields, written in ascending order, and each
     * value is stored as a long.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("0", this.option0);
        jSONObject.put("1", this.option1);
        jSONObject.put("2", this.option2);
        jSONObject.put("4", this.option4);
        jSONObject.put("8", this.option8);
        jSONObject.put("16", this.option16);
        return jSONObject;
    }

}
