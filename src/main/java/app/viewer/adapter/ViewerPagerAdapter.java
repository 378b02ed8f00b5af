/*
 * Supplies three tabs to a pager: thumbnails at 0, bookmarks at 1 and the file browser at 2,
 * creating a new fragment whenever the pager asks for one.
 */
package app.viewer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.editor.dialog.BookmarksTabFragment;
import app.editor.dialog.FileBrowserFragment;
import app.editor.dialog.ThumbnailsTabFragment;

public class ViewerPagerAdapter extends FragmentPagerAdapter{

    public ViewerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 are mapped, and any other position returns null; getCount keeps
        // the pager within that range.
        switch (position){
            case 0:
                return new ThumbnailsTabFragment();
            case 1:
                return new BookmarksTabFragment();
            case 2:
                return new FileBrowserFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
