/*
 * Binds each MFVFC_PDFModel to a row and sends row actions to three collaborators. Opening goes to
 * openListener, the options button fills the activity's shared MFVFC_BottomOptionLayout and shows
 * it, and check box changes update the model and reach selectionListener. The selectionMode flag
 * is final, so changing mode takes a new adapter. The files list is the caller's own reference,
 * read by position and not copied.
 */
package com.lantedex.mhtfilecreator.mfvfc_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantedex.mhtfilecreator.AppResourceIds;
import com.lantedex.mhtfilecreator.mfvfc_activity.CreationSelectionListener;
import com.lantedex.mhtfilecreator.mfvfc_activity.MFVFC_MyCreation;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_DeleteCliclListner;
import com.lantedex.mhtfilecreator.mfvfc_common.MFVFC_Openfilelistner;
import com.lantedex.mhtfilecreator.mfvfc_creator.MFVFC_BottomOptionLayout;
import com.lantedex.mhtfilecreator.mfvfc_model.MFVFC_PDFModel;

import java.util.ArrayList;

/**
 * The list of My creations. A tap opens the entry; its menu opens the options sheet. In selection
 * mode each entry has a check box instead, and in list mode 1 every entry starts selected.
 */
public class MFVFC_FilesOutputAdapter extends RecyclerView.Adapter<MFVFC_FilesOutputAdapter.Holder> {
    public final MFVFC_MyCreation creation;
    public final boolean selectionMode;
    public final ArrayList<MFVFC_PDFModel> files;
    public final MFVFC_DeleteCliclListner deleteListener;
    public final CreationSelectionListener selectionListener;
    public final MFVFC_Openfilelistner openListener;

    public MFVFC_FilesOutputAdapter(MFVFC_MyCreation creation, boolean selectionMode, int listMode, ArrayList<MFVFC_PDFModel> files,
                                    MFVFC_DeleteCliclListner deleteListener, CreationSelectionListener selectionListener, MFVFC_Openfilelistner openListener) {
        this.creation = creation;
        this.selectionMode = selectionMode;
        this.files = files;
        this.deleteListener = deleteListener;
        this.selectionListener = selectionListener;
        this.openListener = openListener;
        // Preselection happens once, at construction. Each file's flag is set and its name is
        // reported, so selectionListener learns every name before any row is bound.
        if (listMode == 1) {
            for (MFVFC_PDFModel file : files) {
                file.setSelected(true);
                selectionListener.select(file.getPdfname(), true);
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(AppResourceIds.layout.mfvfc_pdf_item_out, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MFVFC_PDFModel file = files.get(position);
        holder.name.setText(file.getPdfname());
        holder.date.setText(file.getDate());
        holder.size.setText(file.getSize());
        holder.more.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        holder.check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The listener is cleared before setChecked because a recycled holder still has the
        // previous row's listener. Without this, binding would write the old row's file and fire
        // onCheckedChanged for it.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(file.getSelected());
        // The tag holds the file name, so the button passed on to onCheckedChanged carries which
        // file it belongs to.
        holder.check.setTag(file.getPdfname());
        // The model is updated first, so a later rebind of this row shows the same state.
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            file.setSelected(checked);
            selectionListener.onCheckedChanged(button, checked);
        });
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                // In selection mode a row tap toggles the check box, which fires the listener
                // above. Taps on the row and on the box therefore take the same path.
                holder.check.toggle();
            } else {
                openListener.open(file.getPdfname(), file.getPdffile().getAbsolutePath());
            }
        });
        holder.more.setOnClickListener(v -> {
            // One sheet instance serves all rows. shareItem loads this row's details into it, and
            // show is skipped when the fragment is already added, so it is never added twice.
            MFVFC_BottomOptionLayout sheet = creation.bottomOptionLayout;
            sheet.shareItem(deleteListener, file.getPdfname(), file.getDate(), file.getSize(), file.getPdffile().getAbsolutePath());
            if (!sheet.isAdded()) {
                sheet.show(creation.getSupportFragmentManager(), sheet.tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, date, size;
        public final View more;
        public final CheckBox check;

        public Holder(View view) {
            super(view);
            name = view.findViewById(AppResourceIds.id.pdfname);
            date = view.findViewById(AppResourceIds.id.pdfdate);
            size = view.findViewById(AppResourceIds.id.pdfsize);
            more = view.findViewById(AppResourceIds.id.moreiv);
            check = view.findViewById(AppResourceIds.id.check);
        }
    }
}
