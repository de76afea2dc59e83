/*
 * Subclassing TypeToken records MFVFC_RecentFileModel as the type Gson uses to deserialize.
 */
package com.lantedex.mhtfilecreator.mfvfc_activity;

import com.google.gson.reflect.TypeToken;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

class RecentFileModelListToken extends TypeToken<MFVFC_RecentFileModel> {
    public RecentFileModelListToken() {
    }
}
