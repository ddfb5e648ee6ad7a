/*
 * Shows one full category of articles, chosen by the "type" intent extra, in a list whose layout
 * depends on the category. findViews picks the title, the App list and the layout manager, then
 * attaches a ListitemAdapter. onResume then asks the adapter to refresh.
 */
package com.rennerel.fastingapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rennerel.fastingapp.Adapters.knowItAdapters.ListitemAdapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

public class knowItSeeMoreActivity extends AppCompatActivity {

    private RecyclerView rv_know_it_list;
    private ImageView iv_back;
    /**
     * 1 selects stories, 2 beginner and 3 getting started with IF. The value is 0 when the extra
     * is missing, and any value outside 1 to 3 shows the "more on IF" list.
     */
    private int type;
    private TextView tv_know_it_title;
    private App mApp;
    private ListitemAdapter listitemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(knowItSeeMoreActivity.this);
        setContentView(R.layout.activity_know_it_see_more);
        findViews();
        Utils.set_statusBarColor(knowItSeeMoreActivity.this,R.color.colorPrimary);
    }

    private void findViews() {
        mApp = (App) getApplicationContext();
        tv_know_it_title=findViewById(R.id.tv_know_it_title);
        rv_know_it_list=findViewById(R.id.rv_know_it_list);
        iv_back=findViewById(R.id.iv_back);

        type=getIntent().getIntExtra("type",0);
        // Column counts follow the category: stories use a three-column staggered grid, beginner a
        // plain vertical list, getting started two columns, and the fallback a single column.
        if (type==1){
            tv_know_it_title.setText(getString(R.string.str_stories));
            listitemAdapter = new ListitemAdapter(mApp.getStoriesList(), knowItSeeMoreActivity.this,type);
            rv_know_it_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }else if(type==2){
            tv_know_it_title.setText(getString(R.string.str_beginner));
            listitemAdapter = new ListitemAdapter(mApp.getBeginnerList(), knowItSeeMoreActivity.this,type);
            rv_know_it_list.setLayoutManager(new LinearLayoutManager(knowItSeeMoreActivity.this,LinearLayoutManager.VERTICAL,false));
        }else if(type==3){
            tv_know_it_title.setText(getString(R.string.str_started_with_if));
            listitemAdapter = new ListitemAdapter(mApp.getStartedwithIFList(), knowItSeeMoreActivity.this,type);
            rv_know_it_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }else{
            tv_know_it_title.setText(getString(R.string.str_more_on_if));
            // The literal 4 is passed instead of type, so a missing or unknown type still reaches
            // the adapter as the fallback category.
            listitemAdapter = new ListitemAdapter(mApp.getMoreonIFList(), knowItSeeMoreActivity.this,4);
            rv_know_it_list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        }
        // Must be set before setAdapter, because RecyclerView refuses to change stable ids once
        // the adapter has registered observers.
        listitemAdapter.setHasStableIds(true);
        rv_know_it_list.setHasFixedSize(true);
        rv_know_it_list.setNestedScrollingEnabled(false);
        rv_know_it_list.setAdapter(listitemAdapter);
        listitemAdapter.notifyDataSetChanged();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Runs on first display and on every return to this screen. The null check means it does
     * nothing before findViews has built the adapter.
     */
    private void refresh(){
        try{
            if (listitemAdapter!=null){
                listitemAdapter.refresh();
            }
        }catch (Exception e){

        }
    }
}
