/*
 * Gson deserializer that reads a JSON string as a file path and turns it into a FileProvider
 * content Uri.
 */
package com.lantedex.mhtfilecreator.mfvfc_common;

import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.File;
import java.lang.reflect.Type;

public class MFVFC_UriDeserializer implements JsonDeserializer<Uri> {
    @Override
    public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The authority is the package name plus ".provider", and the Context comes from
        // MFVFC_App.instance, so this fails before the application's onCreate has run.
        return FileProvider.getUriForFile(MFVFC_App.GetApp(),  MFVFC_App.GetApp().getPackageName() + ".provider", new File(json.getAsString()));
    }
}
