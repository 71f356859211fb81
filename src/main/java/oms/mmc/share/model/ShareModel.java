/*
 * A value holder for a share link, image URL and title, filled by parse from a JSON object string.
 */
package oms.mmc.share.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareModel {

    private String link;
    private String imgUrl;
    private String title;


    public static ShareModel parse(String s) {
        try {
            ShareModel shareModel = new ShareModel();
            JSONObject object = new JSONObject(s);
            // optString tolerates missing keys, so only text that is not a valid JSON object
            // reaches the catch.
            shareModel.setLink(object.optString("link"));
            shareModel.setImgUrl(object.optString("imgUrl"));
            shareModel.setTitle(object.optString("title"));

            return shareModel;
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed input yields null, so callers must check before reading fields.
            return null;
        }
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
