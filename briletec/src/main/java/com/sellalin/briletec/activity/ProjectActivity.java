/*
 * Shows one project's name, package and icon above a fixed list of five actions, and sends a tap
 * on a row to another screen or to a backup. The Project is fetched again from DataHolder and
 * reloaded in onResume, so changes made while another screen was in front appear on return.
 * Tapping the icon opens the system image picker. onActivityResult turns the picked image into a
 * file path, stores it as the project icon and reloads the project. updateProjectViews is the one
 * place that copies project fields into the header views and the title.
 */
package com.sellalin.briletec.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import base.ui.helper.ActivityHelper;
import base.core.app.project.Project;
import base.core.app.util.DataHolder;

import com.sellalin.briletec.R;
import com.sellalin.briletec.widget.MyToast;

import java.io.FileInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Screen for one open project. The project is read from DataHolder under "open_project" rather
 * than from intent extras, and that entry is cleared in onDestroy unless the screen is being
 * recreated for a configuration change.
 */
public class ProjectActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public Toolbar toolbar;
    public AppCompatImageView iconView;
    public TextView packageView;
    public TextView nameView;
    public ListView listView;
    public Project project;

    /**
     * Parallel to itemDescriptions: index i of both arrays fills row i, and the case numbers in
     * onItemClick follow this order. Reordering a row means changing all three together.
     */
    public String[] itemTitles = {"可视化程序设计", "更改项目信息", "编辑项目权限", "项目备份", "项目编译打包"};
    public String[] itemDescriptions = {"可以借助拖动布局来设计", "名称、包名、版本、安卓版本支持...", "只有选择了权限才能使用对应功能", "目录：storage/emulated/0/Briletec/backup", "将项目打包成安卓系统可运行的格式"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        project = (Project) DataHolder.get("open_project");
        // finish() only asks for the screen to close and does not leave onCreate, so the view
        // setup below still runs.
        if (project == null) {
            MyToast.makeText(this, getString(R.string.text_project_unformal_open), Toast.LENGTH_SHORT, false).show();
            finish();
        }
        setContentView(R.layout.activity_project);
        iconView = findViewById(R.id.project_application_icon);
        packageView = findViewById(R.id.project_application_package_1);
        nameView = findViewById(R.id.project_application_name_1);
        toolbar = findViewById(R.id.project_toolbar);
        listView = findViewById(R.id.project_listview);
        // The adapter reads the outer class's arrays directly, so its rows always match itemTitles
        // and itemDescriptions.
        listView.setAdapter(new ProjectItemAdapter());
        listView.setOnItemClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Up arrow and the back key both just finish, with nothing saved here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1 is the only code onActivityResult acts on. The picker returns the
                // chosen image as a content Uri in the result data.
                startActivityForResult(intent, 1);
            }
        });
        updateProjectViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The field is refreshed from DataHolder rather than reused, and load() re-reads the
            // project's stored state before the header is redrawn.
            project = (Project) DataHolder.get("open_project");
            project.load();
            updateProjectViews();
        } catch (IOException | XmlPullParserException e) {
            // A project that cannot be loaded closes the screen, after a toast.
            MyToast.makeText(this, getString(R.string.text_project_load_failed), Toast.LENGTH_SHORT, false).show();
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than a successful pick carrying data skips straight to the super call at
        // the end.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            //得到图片的全路径
            Uri uri = data.getData();
            // Asks the media provider for the DATA column, the file path behind the Uri. A
            // provider without that column gives getColumnIndex -1, so imgPath stays null.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            String imgPath = null;
            if (cursor != null) {
                int column = cursor.getColumnIndex(proj[0]);
                if (cursor.moveToFirst() && column >= 0) {
                    imgPath = cursor.getString(column);
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
            // A provider that gives no file path leaves the icon as it was.
            if (imgPath == null) {
                MyToast.makeText(this, getString(R.string.text_project_save_failed), 1500, false).show();
                // This path returns early, so it makes its own super call; every path through the
                // method reaches exactly one.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // The image is shown at once from the file path, before the project is updated. If the
            // file cannot be decoded, decodeFile gives null and the view is cleared.
            Bitmap bm = BitmapFactory.decodeFile(imgPath);
            iconView.setImageBitmap(bm);
            try {
                project = (Project) DataHolder.get("open_project");
                // The new path is set first and the project reloaded before the header is redrawn
                // from it.
                project.setIconPath(imgPath);
                project.load();
                updateProjectViews();
            } catch (IOException | XmlPullParserException e) {
                // The picked image is already shown, so the failure is told and the views redrawn
                // from what the project holds.
                MyToast.makeText(this, getString(R.string.text_project_save_failed), 1500, false).show();
                updateProjectViews();
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Positions 0 to 4 follow itemTitles. Cases 0 and 4 both open CodeActivity; only case 4
        // adds the extra "value" = "pack".
        switch (position) {
            case 0:
            {
                intent = new Intent(this, CodeActivity.class);
                startActivity(intent);
            }
            break;
            case 1:
            {
                intent = new Intent(this, ProjectInfoActivity.class);
                startActivity(intent);
            }
            break;
            case 2:
            {
                intent = new Intent(this, PermissionActivity.class);
                startActivity(intent);
            }
            break;
            case 3:
            {
                try {
                    // The backup runs directly on the UI thread, and its outcome is reported by
                    // toast. Only IOException is caught here.
                    project.backup();
                    MyToast.makeText(this, getString(R.string.text_project_backup_succeed), 1500, true).show();
                } catch (IOException e) {
                    MyToast.makeText(this, getString(R.string.text_project_backup_failed), 1500, false).show();
                }
            }
            break;
            case 4:
            {
                intent = new Intent(this, CodeActivity.class);
                intent.putExtra("value", "pack");
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * Copies the name and package into the header, then calls prepareIcon before the icon file is
     * opened. A missing or undecodable icon leaves bitmap null, so setImageBitmap clears the view.
     * Because of the outer catch, a failure in any step skips every later step, the title
     * included, without closing the screen.
     */
    public final void updateProjectViews() {
        try {
            nameView.setText(project.appName);
            packageView.setText(project.packageName);
            project.prepareIcon();
            Bitmap bitmap = null;
            try (FileInputStream in = new FileInputStream(project.getIconPath())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // an unreadable icon leaves the view empty
            }
            iconView.setImageBitmap(bitmap);
            // The title is the resource prefix followed directly by projectName.
            setTitle(getString(R.string.text_project_name) + project.projectName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Rows come from the outer arrays: getCount uses itemTitles.length, getItem gives the title
     * string and the id is the position.
     */
    public class ProjectItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return itemTitles.length;
        }

        @Override
        public Object getItem(int position) {
            return itemTitles[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            //缓存view和itemViewHolder
            if (view == null) {
                itemViewHolder = new ItemViewHolder();
                view = View.inflate(ProjectActivity.this, R.layout.adapter_project, null);
                itemViewHolder.titleView = view.findViewById(R.id.adapter_project_title);
                itemViewHolder.contentView = view.findViewById(R.id.adapter_project_content);
                view.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) view.getTag();
            }
            itemViewHolder.titleView.setText(itemTitles[position]);
            // getCount is based on itemTitles, so itemDescriptions must be at least as long or
            // this indexing throws.
            itemViewHolder.contentView.setText(itemDescriptions[position]);
            return view;
        }

        public class ItemViewHolder {
            public TextView titleView;
            public TextView contentView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared entry means a later ProjectActivity without a freshly stored project
        // takes the "not opened properly" path in onCreate. A rotation recreates this screen, and
        // the new one still reads the project.
        if (!isChangingConfigurations()) {
            DataHolder.put("open_project", null);
        }
    }
}
