// Stand-in for AndroidX emoji 1.x (androidx.emoji), which no registry serves (emoji2 is another package):
// the emoji font (its metadata table is not parsed here).
package androidx.emoji.text;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class MetadataRepo {
    private final Typeface mTypeface;

    private MetadataRepo(Typeface typeface) {
        mTypeface = typeface;
    }

    public static MetadataRepo create(@NonNull Typeface typeface, @NonNull InputStream inputStream) throws IOException {
        return new MetadataRepo(typeface);
    }
}
