package com.lantedex.mhtfilecreator.mfvfc_common;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class FolderPathManager {

    /**
     * On Android 10 and above folderName is ignored and the same fixed app-specific folder is
     * always returned.
     */
    public static String getFolderPath(Context context, String folderName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // للإصدار 10 وما فوق: استخدام مجلد خاص للتطبيق
            File appSpecificFolder = new File(context.getExternalFilesDir(null), "AaISAHEB"); // مسار خاص بالتطبيق
            // The path is returned even if the folder could not be created.
            if (!appSpecificFolder.exists()) {
                appSpecificFolder.mkdirs();
            }
            return appSpecificFolder.getAbsolutePath(); // يعيد المسار مباشرةً
        } else {
            // للإصدارات الأقدم: استخدام مجلد عام
            File externalStorage = Environment.getExternalStorageDirectory();
            File folder = new File(externalStorage, folderName); // مسار عام
            if (!folder.exists()) {
                folder.mkdirs();
            }
            return folder.getAbsolutePath(); // يعيد المسار مباشرةً
        }
    }
}
