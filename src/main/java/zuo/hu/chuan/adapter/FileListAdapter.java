/*
 * Keeps the shown files in a list and the ticked ones in the public checked set, which the cleanup
 * screen reads when it deletes. Each row is a bare CheckBox, so the view holder has no fields.
 */
package zuo.hu.chuan.adapter;

import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One row per file: a check box with its name and size.
 */
public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<File> files = new ArrayList<>();
    public final Set<File> checked = new HashSet<>();

    public void setFiles(List<File> newFiles) {
        files.clear();
        files.addAll(newFiles);
        // Ticks survive a reload only for files still in the new list; deleted or vanished files
        // drop out of checked.
        checked.retainAll(newFiles);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox row = new CheckBox(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final File file = files.get(position);
        CheckBox row = (CheckBox) holder.itemView;
        // The listener is cleared before setChecked. A recycled row still carries the previous
        // file's listener, which would otherwise add or remove that file.
        row.setOnCheckedChangeListener(null);
        row.setText(file.getName() + "  " + Formatter.formatFileSize(row.getContext(), file.length()));
        row.setChecked(checked.contains(file));
        row.setOnCheckedChangeListener((box, isChecked) -> {
            if (isChecked) {
                checked.add(file);
            } else {
                checked.remove(file);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
