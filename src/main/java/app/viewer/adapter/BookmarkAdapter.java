/*
 * Shows bookmarks in a RecyclerView, where a tap opens one and a long press starts an action mode
 * for selecting several and deleting them. Selection is kept in a SparseBooleanArray keyed by
 * adapter position. toggleSelection updates it, rebinds the row, and then either titles the action
 * mode with the count or finishes it when nothing is left selected. Deletion first snapshots the
 * selected items, then removes them from the list in descending runs, then finishes the action
 * mode, whose destroy callback clears the selection and restores the status bar, and finally
 * deletes the items from the database. The context must be an Activity implementing
 * BookmarkClickListener, and an AppCompatActivity for the long press to work.
 */
package app.viewer.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.pdf.ui.viewer.model.BookmarkItem;
import app.tools.PdfDatabase;

/**
 * TheAdapter class for the RecyclerView used for display Bookmarks.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    /**
     * Holds only true values, because deselecting deletes the key, so size() is the number of
     * selected rows.
     */
    public SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Non-null only while selection mode is active; the row click handler checks it to choose
     * between toggling a selection and opening a bookmark.
     */
    public ActionMode actionMode;
    public Context context;
    /**
     * Held by reference and mutated in place by every removal method, so the caller's list shrinks
     * along with the adapter.
     */
    public List<BookmarkItem> bookmarks;
    public LinearLayout emptyView;
    public BookmarkActionModeCallback actionCallback;
    public BookmarkClickListener clickListener;

    public interface BookmarkClickListener{
        void onBookmarkClick(BookmarkItem item);
    }

    /**
     * Throws a RuntimeException when the context does not implement BookmarkClickListener.
     */
    public BookmarkAdapter(Context context, List<BookmarkItem> dataset, LinearLayout emptyView){
        this.bookmarks = dataset;
        this.context = context;
        this.emptyView = emptyView;

        // Built before the listener check, and its constructor casts the context to Activity to
        // read the window, so a non-Activity context fails here first.
        this.actionCallback = new BookmarkActionModeCallback();
        if (this.context instanceof BookmarkClickListener) {
            this.clickListener = (BookmarkClickListener) this.context;
        } else {
            throw new RuntimeException(this.context.toString()
                + " must implement OnBookmarkClickedListener");
        }
    }

    @Override
    public void onBindViewHolder(final BookmarkViewHolder holder, final int position) {
        final BookmarkItem item = bookmarks.get(position);
        holder.titleView.setText(item.getTitle());
        // The subtitle is the m6 string, a space and the page number; page 12 gives "<m6> 12".
        holder.subtitleView.setText(context.getString(R.string.m6)+" "+item.getPageNumber());

        // Recycled holders keep the last background they were given, so it is reapplied on every
        // bind.
        updateItemBackground(holder, position);

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses holder.getAdapterPosition() rather than the bound position, so a tap after
                // earlier removals still hits the row's current index.
                if (actionMode != null)
                    // there is some Item(s) selected
                    toggleSelection(holder.getAdapterPosition());
                else {
                    // open Bookmark
                    notifyBookmarkClicked(item);
                }
            }
        });
        holder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // start action mode
                if (actionMode == null)
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(actionCallback);
                // Runs even when the action mode already existed, so a long press on another row
                // adds it to the current selection.
                toggleSelection(holder.getAdapterPosition());
                // Consumed, so lifting the finger does not also click and toggle the row again.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Callers start actionMode before calling this, because the count check below dereferences it.
     * For example, with {2, 5} selected, toggling 5 leaves {2} and titles the mode "1 <pc>";
     * toggling 2 after that finishes the mode.
     */
    public void toggleSelection(int position) {
        // toggle selection for item in given position
        if (selectedPositions.get(position, false))
            selectedPositions.delete(position);
        else
            selectedPositions.put(position, true);

        notifyItemChanged(position);    // refresh the item so it can update its state

        // if there is no selection, stop actionModel
        int selectedCount = getSelectedCount();
        // finish() triggers onDestroyActionMode, which clears the selection map and sets
        // actionMode back to null.
        if (selectedCount == 0)
            actionMode.finish();
        else{   // at least one selection
            // show selection count on actionMode
            actionMode.setTitle(selectedCount+" "+context.getString(R.string.pc));
            // Invalidation calls onPrepareActionMode, which reports the menu unchanged, so the
            // menu itself stays as it is.
            actionMode.invalidate();
        }
    }

    /**
     * Builds a fresh list of keys on every call, so each bind costs time in proportion to the
     * number of selected rows.
     */
    public boolean isSelected(int position){
        return getSelectedPositionList().contains(position);
    }

    /**
     * Copies the positions before clearing the map, so each previously highlighted row can still
     * be rebound to the unselected background.
     */
    public void clearSelection(){
        List<Integer> selectionCache = getSelectedPositionList();
        selectedPositions.clear();

        for (int selection : selectionCache)
            notifyItemChanged(selection);
    }

    /**
     * Returns a new list of the keys in the ascending order SparseBooleanArray keeps, so callers
     * may sort or shrink it without touching the map.
     */
    public List<Integer> getSelectedPositions(){
        int size = selectedPositions.size();
        List<Integer> selectedPositions = new ArrayList<>();
        int i = 0;
        while (i<size){
            selectedPositions.add(this.selectedPositions.keyAt(i));
            i++;
        }
        // return list of selected positions
        return selectedPositions;
    }

    public int getSelectedCount(){
        // get selected Item counts --> selectedPositions.size()
        return selectedPositions.size();
    }

    /**
     * Gives the same result as getSelectedPositions; isSelected and clearSelection use this one.
     */
    public List<Integer> getSelectedPositionList(){
        int size = selectedPositions.size();
        List<Integer> positionList = new ArrayList<>();
        int i = 0;
        while (i<size){
            positionList.add(selectedPositions.keyAt(i));
            i++;
        }
        return positionList;    // return list of selected position list
    }

    /**
     * Hides the empty view when at least one bookmark remains and shows it otherwise.
     */
    public void updateEmptyView(){
        // update visibility of emptyView LinearLayout
        if (bookmarks.size() > 0)
            emptyView.setVisibility(View.GONE);
        else
            emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cq, parent, false);
        return new BookmarkViewHolder(view);
    }

    /**
     * Selected rows get the fixed selection color. Other rows get the theme's
     * selectableItemBackground, resolved to a resource id, which also brings back the theme's
     * touch feedback after a row is deselected.
     */
    public void updateItemBackground(BookmarkViewHolder viewHolder, int position){
        if (isSelected(position))
            viewHolder.selectionBackground.setBackgroundColor(ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.colorSelectedPDFs));
        else {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            viewHolder.selectionBackground.setBackgroundResource(typedValue.resourceId);
        }
    }

    /**
     * The list is changed before notifyItemRemoved, so the adapter's item count already matches
     * the removal when RecyclerView asks for it.
     */
    public void removeBookmark(int position){
        // remove a Bookmark and update emptyView and notify changes
        bookmarks.remove(position);
        updateEmptyView();
        notifyItemRemoved(position);
    }

    public void notifyBookmarkClicked(BookmarkItem item){
        clickListener.onBookmarkClick(item);
    }

    /**
     * Items are copied out by position before any removal, because removals shift indexes. The
     * database delete runs last, after the list and action mode are updated.
     */
    public void deleteSelected(ActionMode action){
        List<Integer> selectedPositions = getSelectedPositions();
        PdfDatabase db = PdfDatabase.getInstance(context);

        int selectedCount = getSelectedCount();
        List<BookmarkItem> items = new ArrayList<>();
        int i = 0;
        while(i<selectedCount){
            // Positions come out in ascending order, so the item list keeps the on-screen order.
            int pos = selectedPositions.get(i);
            items.add(bookmarks.get(pos));
            i++;
        }

        // Must run before action.finish(), since ending action mode clears the selection map.
        removeSelectedPositions(selectedPositions); // remove items
        action.finish();    // end action mode

        db.deleteBookmarks(items);
    }

    /**
     * Removes at startRow itemCount times, because each removal shifts the next item into
     * startRow. For example, startRow 3 and itemCount 2 remove the original items 3 and 4.
     */
    public void removeRange(int startRow, int itemCount){
        // remove several selected items in a range order

        int i=0;
        // The caller must pass a range that lies fully inside the list, or remove() throws
        // IndexOutOfBoundsException.
        while(i<itemCount){
            bookmarks.remove(startRow);
            i++;
        }

        updateEmptyView();
        notifyItemRangeRemoved(startRow, itemCount);
    }

    /**
     * Consumes the given list until it is empty, removing runs of consecutive positions from the
     * highest run down. For example, [7, 2, 3, 4] sorts to [7, 4, 3, 2]; 7 stands alone and goes
     * through removeBookmark(7), then [4, 3, 2] becomes removeRange(2, 3).
     */
    public void removeSelectedPositions(List<Integer> selectedPositions){
        // Subtracting is safe from overflow here because adapter positions are never negative.
        Collections.sort(selectedPositions, new Comparator<Integer>() {
            @Override
            public int compare(Integer first, Integer second) {
                // sort positions in reversed order so lower positions aren't shifted
                // while removing selection in iteration
                return second - first;
            }
        });
        while (!selectedPositions.isEmpty()) {
            if (selectedPositions.size() == 1) {
                removeBookmark(selectedPositions.get(0));
                selectedPositions.remove(0);
            } else {
                int count = 1;  // keep count of selection
                // A run grows only while each next position is exactly one lower than the one
                // before it.
                while (selectedPositions.size() > count && selectedPositions.get(count).equals(selectedPositions.get(count - 1) - 1)) {
                    ++count;
                }
                // The last element of a run is its lowest position, so it is the start row of the
                // range.
                if (count == 1) removeBookmark(selectedPositions.get(0));
                else removeRange(selectedPositions.get(count - 1), count);
                // Drops the run just handled from the front of the list.
                int i=0;
                while(i<count){
                    selectedPositions.remove(0);
                    i++;
                }
            }
        }
    }

    /**
     * Action callback for managing item in-selection mode
     * also, this class manages the status bar appearance when user in selection mode
     */
    public class BookmarkActionModeCallback implements ActionMode.Callback{

        public View decorView;
        /**
         * Captured when the callback is built, then changed only by toggling the light-status-bar
         * bit on create and destroy.
         */
        public int savedUiFlags;
        public int primaryColor;
        public int darkColor;

        /**
         * Needs the context to be an Activity in order to reach its window's decor view.
         */
        public BookmarkActionModeCallback(){
            decorView = ((Activity) context).getWindow().getDecorView();
            savedUiFlags = decorView.getSystemUiVisibility();
            primaryColor = ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.colorPrimaryDark);
            darkColor = ContextCompat.getColor(context, com.wxiwei.office.officereader.R.color.colorDarkerGray);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.i, menu);
            // Status bar coloring needs API 21, and the light-status-bar flag needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Clears the light-status-bar bit so the status bar icons stay visible against
                    // the darker selection color.
                    savedUiFlags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    decorView.setSystemUiVisibility(savedUiFlags);
                }
                // Fades from the primary color to the dark color over 300 ms, setting the status
                // bar color on every frame.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), primaryColor, darkColor);
                colorAnimation.setDuration(300);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
            // Returning true lets the action mode be shown.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        /**
         * Only menu item b5 deletes; taps on any other item are still reported as handled.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // delete the selected items when the delete option is chosen
            if (item.getItemId() == R.id.b5)
                deleteSelected(mode);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs on finish() and also when the user closes the mode. Nulling actionMode makes
            // taps open bookmarks again, and the status bar is animated back from dark to primary.
            clearSelection();
            actionMode = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Sets the light-status-bar bit whatever its state was when the callback was
                    // built.
                    savedUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(savedUiFlags);
                }
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), darkColor, primaryColor);
                colorAnimation.setDuration(300);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        ((Activity) context).getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
            }
        }
    }

    /*
    Adapter's Inner ViewHolder class
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView subtitleView;
        public RelativeLayout itemContainer;
        public LinearLayout selectionBackground;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.z7);
            subtitleView = itemView.findViewById(R.id.yy);
            itemContainer = itemView.findViewById(R.id.so);
            selectionBackground = itemView.findViewById(R.id.lt);
        }
    }
}
