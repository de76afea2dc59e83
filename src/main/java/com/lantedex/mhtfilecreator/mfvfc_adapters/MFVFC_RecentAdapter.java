/*
 * Shows one row per MFVFC_RecentFileModel with its name, recorded time and the current size of the
 * app's copy on disk. Both click handlers are built anew on each bind with this adapter and the
 * model, so they act on the entry bound at that moment.
 */
package com.lantedex.mhtfilecreator.mfvfc_adapters;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Sharefilepath01;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_RecentFileModel;

import java.io.File;
import java.util.List;

/**
 * The list of recorded (recently opened) files. A tap hands the entry to shareListener through
 * RecentItemShareListener; the entry's button hands its contents folder through
 * FolderShareListener.
 */
public class MFVFC_RecentAdapter extends RecyclerView.Adapter<MFVFC_RecentAdapter.Holder> {
    public final List<MFVFC_RecentFileModel> recentList;
    public final MFVFC_Sharefilepath01 shareListener;

    public MFVFC_RecentAdapter(List<MFVFC_RecentFileModel> recentList, MFVFC_Sharefilepath01 shareListener) {
        this.recentList = recentList;
        this.shareListener = shareListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(AppResourceIds.layout.mfvfc_recent_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MFVFC_RecentFileModel model = recentList.get(position);
        holder.name.setText(model.mhtFileName);
        // The pattern gives day/month/two-digit year and a 12-hour clock with AM/PM. For example,
        // a timeStamp of 0 in a UTC time zone shows 01/01/70  12:00 AM, with the two spaces kept
        // as written.
        holder.time.setText(DateFormat.format("dd/MM/yy  hh:mm a", model.timeStamp));
        // The size is read from disk at every bind. File.length returns 0 for a file that does not
        // exist, so a deleted copy shows a zero size.
        holder.size.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), new File(model.mhtFilePath).length()));
        // The position is the one at bind time; it changes only when the row is bound again.
        holder.itemView.setOnClickListener(new RecentItemShareListener(this, position, model));
        // The button held in the delete field is wired to FolderShareListener, which receives the
        // model.
        holder.delete.setOnClickListener(new FolderShareListener(this, model));
    }

    @Override
    public int getItemCount() {
        return recentList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, time, size;
        public final View delete;

        public Holder(View view) {
            super(view);
            name = view.findViewById(AppResourceIds.id.recent_name);
            time = view.findViewById(AppResourceIds.id.recent_time);
            size = view.findViewById(AppResourceIds.id.recent_size);
            delete = view.findViewById(AppResourceIds.id.recent_delete);
        }
    }
}
