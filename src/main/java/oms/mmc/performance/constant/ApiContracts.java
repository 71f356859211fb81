/*
 * Returns the upload and add-person endpoint URLs, using the sandbox host when DebugLog.isDebug is
 * true and the production host otherwise.
 */
package oms.mmc.performance.constant;

import oms.mmc.util.DebugLog;

public class ApiContracts {


    public static String getUploadUrl() {
        if (DebugLog.isDebug) {
            return "https://sandbox-shift.upload-service.example/upload/data";
        } else {
            return "https://shift.upload-service.example/upload/data";
        }
    }

    public static String getAddPersonUrl() {
        if (DebugLog.isDebug) {
            return "https://sandbox-qpm.admin-service.example/admin/add/addPerson";
        } else {
            return "https://qpm.admin-service.example/admin/add/addPerson";
        }
    }
}
