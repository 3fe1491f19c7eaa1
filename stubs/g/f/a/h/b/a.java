// Stand-in for the unidentifiable picker library's contract (g.f.a.h.b.a): opens the system's picker.
package g.f.a.h.b;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import g.f.a.g.b;
import g.f.a.g.c;

public class a extends ActivityResultContract<c, g.f.a.h.a> {
    private c request = new c();
    private Context context;

    @Override
    public Intent createIntent(Context context, c input) {
        this.request = input;
        this.context = context.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = {"image/*", "video/*"};
        if (input.kind == 0) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types);
        } else {
            intent.setType(types[input.kind - 1]);
        }
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxCount > 1);
    }

    @Override
    public g.f.a.h.a parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        ArrayList<b> items = new ArrayList<>();
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copy(uri);
            if (path != null && items.size() < request.maxCount) {
                items.add(new b(path));
            }
        }
        return new g.f.a.h.a(request.requestCode, items);
    }

    /** A content: item is copied to the cache, since the app works on file paths. */
    private String copy(Uri uri) {
        File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + "_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
