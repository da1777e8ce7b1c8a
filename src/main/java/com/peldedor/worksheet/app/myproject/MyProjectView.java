/*
 * Draws one organisation's block: its name as a title over a vertical list of its projects, with
 * the current project marked. setList copies from the full project list only the projects whose
 * organisation id matches, and the inner adapter renders that copy. A tap on a row looks up the
 * project at that row and passes it to the listener set through setOnItemClick.
 */
package com.peldedor.worksheet.app.myproject;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.RecycleViewDivider;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.myproject.modle.Project;

import java.util.ArrayList;
import java.util.List;

public class MyProjectView extends LinearLayout {
    Context mContext;
    /**
     * Owned copy filtered by setList; the adapter reads only this list.
     */
    private List<Project> projectList = new ArrayList<>();
    private MyAdapter adapter;
    private OnItemClick onItemClick;
    private TextView titleTV;
    RecyclerView projectRV;

    public MyProjectView(Context context) {
        // Delegates so both constructors inflate the layout and wire the list in init.
        this(context, null);


    }

    public MyProjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public void setList(Organ organ, List<Project> list) {
        // With an empty list or no organisation, the call leaves the title and rows as they were.
        if (ListUtils.isEmpty(list) || organ == null) {
            return;
        }

        titleTV.setText(StringUtils.nullToEmpty(organ.getName()));
        projectList.clear();
        for (Project project : list) {
            // For example, for organisation id 7, only projects whose getOrganId() returns 7 are
            // kept.
            if (project.getOrganId() == organ.id) {
                projectList.add(project);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with this as root attaches the layout's views directly to this LinearLayout.
        View convertView = inflater.inflate(R.layout.layout_myproject, this);
        titleTV = convertView.findViewById(R.id.tv_title);
        projectRV = convertView.findViewById(R.id.rv_project);

        //设置布局管理器（必须设置）
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        projectRV.setLayoutManager(layoutManager);
        projectRV.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        adapter = new MyAdapter();
        projectRV.setAdapter(adapter);
        ButterKnife.bind(this, convertView);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHodler> {

        @NonNull
        @Override
        public MyAdapter.MyHodler onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            // viewType equals the row's position here; storing it in the tag lets the click
            // handler pick the right project.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_myproject_item, null);
            view.setTag(Integer.valueOf(viewType));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) (view.getTag());
                    if (onItemClick != null) {
                        // With no listener set, taps are ignored.
                        onItemClick.onClickItem(v, projectList.get(position));
                    }
                }
            });
            return new MyHodler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHodler myHolder, int position) {
            // Sets the root to full width and content height on every bind, since the item was
            // inflated without a parent.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            myHolder.rootLL.setLayoutParams(layoutParams);
            // Shows rightIV only on the row whose id matches the project stored in UserMgr.
            if (projectList.get(position).getId() == UserMgr.getInstance().getProjectId()) {
                myHolder.rightIV.setVisibility(VISIBLE);
            } else {
                myHolder.rightIV.setVisibility(GONE);
            }
            myHolder.textView.setText(StringUtils.nullToEmpty(projectList.get(position).getName()));
        }

        @Override
        public int getItemCount() {
            return projectList == null ? 0 : projectList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row a distinct view type, which is what makes
            // viewType in onCreateViewHolder equal to the row's position.
            return position;
        }

        class MyHodler extends RecyclerView.ViewHolder {
            TextView textView;
            LinearLayout rootLL;
            ImageView rightIV;

            public MyHodler(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_project_item);
                rootLL = itemView.findViewById(R.id.ll_root);
                rightIV = itemView.findViewById(R.id.iv_right);
            }
        }
    }

    /**
     * Callback receiving the tapped row's view and its project.
     */
    interface OnItemClick {
        void onClickItem(View view, Project project);
    }

    public void setOnItemClick(OnItemClick o) {
        onItemClick = o;
    }
}
