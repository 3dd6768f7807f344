// Small working replacement for gdut.bsx.share2 (not served by any registry here).
package gdut.bsx.share2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Shares one file through the system share sheet. */
public class Share2 {
    private final Activity activity;
    private final String contentType;
    private final Uri shareFileUri;

    private Share2(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.shareFileUri = builder.shareFileUri;
    }

    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(contentType != null ? contentType : "*/*");
        if (shareFileUri != null) {
            send.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        }
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, "分享");
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的分享应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri uri) {
            this.shareFileUri = uri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
