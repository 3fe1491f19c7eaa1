/*
 * Base for the cleanup screens. Once g.f.a.i.b.a.a, given WRITE_EXTERNAL_STORAGE, calls b(), the
 * subclass's scan() runs on a worker thread and its result goes into a FileListAdapter. The
 * adapter's checked set is what 删除 deletes. After each delete the folders are scanned again, so
 * the rows match the disk. If a() is called instead, the screen closes.
 */
package zuo.hu.chuan.activty;

import android.Manifest;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huchuan.yi.huanji.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zuo.hu.chuan.ad.BaseAdActivity;
import zuo.hu.chuan.adapter.FileListAdapter;

/**
 * A list of files found by scan(), each with a check box; 删除 deletes the checked ones.
 */
public abstract class FileCleanupActivity extends BaseAdActivity {
    private final FileListAdapter adapter = new FileListAdapter();

    protected abstract String title();

    /** The files to list, in the order to show; runs off the main thread. */
    protected abstract List<File> scan();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_cleanup;
    }

    @Override
    protected void initView() {
        initTopBar(title());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_delete).setOnClickListener(v -> delete());
        g.f.a.i.b.a.a(this, "用于查找和删除文件", new g.f.a.i.b.a.a_2() {
            @Override
            public void a() {
                finish();
            }

            @Override
            public void b() {
                refresh();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void refresh() {
        // tv_empty serves as both the scanning message and the empty-result message; it is cleared
        // when files were found.
        final TextView empty = findViewById(R.id.tv_empty);
        empty.setText("扫描中...");
        new Thread(() -> {
            final List<File> files = scan();
            runOnUiThread(() -> {
                adapter.setFiles(files);
                empty.setText(files.isEmpty() ? "没有找到文件" : "");
            });
        }).start();
    }

    private void delete() {
        if (adapter.checked.isEmpty()) {
            Toast.makeText(this, "请先勾选要删除的文件", Toast.LENGTH_SHORT).show();
            return;
        }
        int deleted = 0;
        // Files whose delete() returns false are not counted, so 已删除 shows only what was really
        // removed.
        for (File file : new ArrayList<>(adapter.checked)) {
            if (file.delete()) {
                deleted++;
            }
        }
        Toast.makeText(this, "已删除" + deleted + "个文件", Toast.LENGTH_SHORT).show();
        // Rescanning passes the new list to setFiles, which drops the deleted files from checked.
        refresh();
    }

    /** Adds the files under dir, in every sub folder, that the filter takes. */
    protected static void collect(File dir, java.io.FileFilter filter, List<File> into) {
        // listFiles returns null for a missing or unreadable folder, and the loop condition then
        // adds nothing. Folders are always descended into and never passed to the filter.
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i].isDirectory()) {
                collect(children[i], filter, into);
            } else if (filter.accept(children[i])) {
                into.add(children[i]);
            }
        }
    }
}
