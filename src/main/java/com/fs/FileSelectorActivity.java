/*
 * Lets the user browse external storage as a list and pick one file, handing its path to a
 * FileSelector. On every resume it checks read-storage permission, opening a permission screen
 * when it is missing; otherwise it builds the list from the storage root once and creates a new
 * selector. Tapping a directory pushes a copy of the current listing onto a history stack and
 * shows that directory's filtered contents, while tapping a file adds its path to the selector and
 * confirms at once. The back key and the toolbar up arrow both pop the last saved listing, or
 * leave when the stack is empty.
 */
package com.fs;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fs.adapter.FileListAdapter;
import com.fs.utils.FileFilter;
import com.fs.utils.FileUtils;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.utils.PermissionsActivity;
import com.quavitia.frame.dept.utils.PermissionsChecker;

import java.util.ArrayList;
import java.util.LinkedList;

public class FileSelectorActivity extends AppCompatActivity implements FileListAdapter.OnItemClickListener {
    /**
     * Passed to the permission screen and matched in onActivityResult, so only that screen's
     * result can close this activity.
     */
    private static final int REQUEST_CODE = 9999;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    FileListAdapter adapter;
    ListView listView;
    /**
     * The same list instance is handed to the adapter, so updateFileWrapperList refills it in
     * place instead of replacing it.
     */
    ArrayList<FSFile> FSFileList;
    /**
     * Stack of earlier listings; the last element is the listing to return to, pushed just before
     * a directory is opened.
     */
    LinkedList<ArrayList<FSFile>> history = new LinkedList<>();

    /**
     * Only set in onResume once permission is held, and onItemClick uses it for every file tap.
     */
    FileSelector selector;
    FileFilter filter;
    View emptyFileWarp;
    private PermissionsChecker mPermissionsChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fs_activity_file_selector);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar title is copied into a custom TextView and the action bar's own title is
        // turned off below, so the title shows only once.
        if (toolbar != null) {
            TextView mTitleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            mTitleView.setText(toolbar.getTitle());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        emptyFileWarp = findViewById(R.id.empty_file_warp);

        // The list is not built here; onResume builds it, because permission may still be missing
        // at this point.
        mPermissionsChecker = new PermissionsChecker(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandle = false;

        if (item.getItemId() == android.R.id.home) {
            // The up arrow steps back one directory exactly like the back key, and only closes the
            // screen from the top level.
            if (!history.isEmpty()) {
                // getLast must run before removeLast; dropping the entry afterwards is fine
                // because its contents are copied into FSFileList.
                updateFileWrapperList(history.getLast());
                history.removeLast();
            } else {
                finish();
            }
            isHandle = true;
        } else {
            isHandle = super.onOptionsItemSelected(item);
        }

        return isHandle;
    }


    private void initListView() {

        listView = (ListView) findViewById(R.id.file_list_view);

        if (listView != null) {
            filter = new FileFilter();
            FSFileList = filter.getFilterList(FileUtils.getFileList());

            adapter = new FileListAdapter(FileSelectorActivity.this, FSFileList);
            adapter.addOnItemClickListener(this);
            listView.setAdapter(adapter);
        }
    }

    public void search(View view) {
    }

    @Override
    public void onItemClick(FSFile wrapper, int listPosition) {

        if (wrapper.isDirectory()) {
            // A copy is needed because FSFileList is cleared and refilled in place, which would
            // also empty a history entry that held the same list object.
            ArrayList<FSFile> tempHistory = new ArrayList<>();
            tempHistory.addAll(FSFileList);
            history.add(tempHistory);
            ArrayList<FSFile> tempList = filter.getFilterList(FileUtils.getFileList(wrapper.getFile()));
            updateFileWrapperList(tempList);

        } else {
            // The first file tapped is confirmed immediately, so the screen picks a single file.
            selector.add(wrapper.getFile().getPath());
            selector.confirmSelect();
        }

    }

    @Override
    public void onBackPressed() {
        if (!history.isEmpty()) {
            updateFileWrapperList(history.getLast());
            history.removeLast();
        } else {
            super.onBackPressed();
        }
    }

    private void updateFileWrapperList(ArrayList<FSFile> tempList) {

        if (tempList.isEmpty()) {
            emptyFileWarp.setVisibility(View.VISIBLE);
        } else {
            emptyFileWarp.setVisibility(View.GONE);
        }

        // The adapter is invalidated before the shared list is cleared and told of the change
        // after it is refilled.
        adapter.notifyDataSetInvalidated();
        FSFileList.clear();
        FSFileList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. Once permission is held, the list is built from the storage
        // root the first time only, and a new selector is created each time.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        } else {
            if (adapter == null) {
                initListView();
            }
            selector = new FileSelector(FileSelectorActivity.this);
        }
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code 1: permissions were denied
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
    }
}
