/*
 * Holds one ad config parsed from the server JSON, together with that raw JSON string. The JSON is
 * kept so a whole config can be stored and compared as the last acted-on ad. AdDialog builds it
 * through the JSON constructor and then fills every other field through the setters.
 */
package oms.mmc.ad;

import android.graphics.Bitmap;

import java.io.File;

public class AdInfo {
    private int version;
    private int type;
    private String imageUrl;
    private String packageName;
    private int versionCode;
    /**
     * Defaults to true until a setter or the seven-argument constructor sets it.
     */
    private boolean enabled = true;
    /**
     * Local path derived from the image URL. It is set separately because the file may not exist
     * yet.
     */
    private File imageFile;
    private String json;

    public AdInfo(String json) {
        super();
        this.json = json;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * With this constructor json and imageFile stay null, so getJson and getImageFile return null
     * until their setters are called.
     */
    public AdInfo(int version, int type, String imageUrl, String packageName, int versionCode, boolean enabled, Bitmap image) {
        super();
        this.version = version;
        this.type = type;
        this.imageUrl = imageUrl;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.enabled = enabled;
    }

    public int getVersion() {
        return version;
    }

    public int getType() {
        return type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getJson() {
        return json;
    }
}
