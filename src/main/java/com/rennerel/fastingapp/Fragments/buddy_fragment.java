/*
 * Fragment that lists the buddies held in the App object. Swiping a row away removes that buddy's
 * invite entry from Firestore. onCreateView sets up the context, Firebase handles and the App
 * reference, finds the views, then either binds the list to an adapter or shows the empty-state
 * layout. A swipe delete removes the server entry first. Only after that succeeds does it drop the
 * row from the shared list, refresh the adapter and notify the outer buddy_click listener. Taps on
 * a row go to that listener before the screen closes.
 */
package com.rennerel.fastingapp.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Adapters.SwipeHelper;
import com.rennerel.fastingapp.Adapters.morebuddyAdapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

public class buddy_fragment extends Fragment implements buddy_click {
    private App mApp;
    private RecyclerView rv_buddylist;
    private morebuddyAdapter morebuddyAdapter;
    private CustomSharedPreference Pref;
    private TextView txt_back;
    private Context context;
    private LinearLayout ll_nodate;

    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    private FirebaseUser mUser;

    /**
     * Outer listener from the one-argument constructor. It stays null when the no-argument
     * constructor is used.
     */
    private buddy_click buddy_click;

    public buddy_fragment() {
    }

    public buddy_fragment(buddy_click buddy_click) {
        this.buddy_click = buddy_click;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.buddy_fragment,container,false);
        // Any failure here is logged, and the view is still returned, possibly only partly set up.
        try {
            initialization();
            findViews(view);
            setData();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : onCreateView : Exception " + e.getMessage());
        }
        return view;
    }

    private void setData() {
        try {
            // A null or empty list hides the RecyclerView and shows the ll_nodate placeholder
            // instead.
            if (mApp.getBuddiesfast_list()!=null && mApp.getBuddiesfast_list().size() !=0) {
                rv_buddylist.setVisibility(View.VISIBLE);
                ll_nodate.setVisibility(View.GONE);
                setBuddy_adapter(mApp.getBuddiesfast_list());
            } else {
                rv_buddylist.setVisibility(View.GONE);
                ll_nodate.setVisibility(View.VISIBLE);
            }

            txt_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing relies on the host being maindashboard; a different host throws, and
                    // the exception is caught and logged.
                    try {
                        ((maindashboard) getActivity()).onBackPressed();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + " : txt_back : Exception " + e.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setData : Exception " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initialization() {
        try {
            context =  getContext();
            Pref = new CustomSharedPreference(context);
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            // The shared App object owns the buddy list that setData and the swipe delete both
            // read and write.
            mApp = (App) context.getApplicationContext();
        } catch (Exception exception) {
            Log.d(Utils.TAG, getClass() + ": initialization Exception: " + exception.getMessage());
        }
    }

    private void findViews(View view) {
        try {
            rv_buddylist = view.findViewById(R.id.rv_buddylist);
            ll_nodate = view.findViewById(R.id.ll_nodate);
            txt_back = view.findViewById(R.id.txt_back);
        } catch (Exception exception) {
            Log.d(Utils.TAG, getClass() + ": findViews Exception: " + exception.getMessage());
        }
    }

    public void setBuddy_adapter(List<buddy> buddiesfast_list) {
        try {
            // This fragment is passed as the adapter's click listener, so row taps arrive in
            // onBuddyClick.
            morebuddyAdapter = new morebuddyAdapter(context, buddiesfast_list, this);
            rv_buddylist.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rv_buddylist.setHasFixedSize(true);
            // Stable ids are set before setAdapter; RecyclerView refuses this change once the
            // adapter has observers.
            morebuddyAdapter.setHasStableIds(true);
            rv_buddylist.setNestedScrollingEnabled(false);
            rv_buddylist.setAdapter(morebuddyAdapter);
            setSwipe_delete();
        } catch (Exception e) {
        }
    }

    private void setSwipe_delete() {
        try {
            // The swipe handler is set up only if the device is online when the list is bound.
            // Otherwise the no-internet dialog is shown and rows can't be swiped.
            if (Utils.isConnected(context)) {
                // The helper is built with this RecyclerView and is not stored in any field.
                SwipeHelper swipeHelper = new SwipeHelper(context, rv_buddylist) {
                    @Override
                    public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                        // Each row gets one delete button labelled from resources; its callback
                        // receives the swiped adapter position.
                        underlayButtons.add(new UnderlayButton(
                                buddy_fragment.this.getResources().getString(R.string.delete),
                                0,
                                Color.parseColor("#FE5656"),
                                pos -> {
                                    // The list is read from mApp again when the button is pressed,
                                    // not taken from the argument given to setBuddy_adapter.
                                    List<buddy> buddiesfast_list = mApp.getBuddiesfast_list();
                                        Object[] inviteArray = new Object[1];

                                        // arrayRemove deletes only array elements equal to this
                                        // whole map. The stored entry must hold exactly these
                                        // three fields with the same values; if it has any other
                                        // field, nothing is removed.
                                        final Dictionary<String, String> myMap = new Hashtable<>();
                                        myMap.put("userid", buddiesfast_list.get(pos).getUserid());
                                        myMap.put("firstname", buddiesfast_list.get(pos).getFirstname());
                                        myMap.put("lastname", buddiesfast_list.get(pos).getLastname());
                                        inviteArray[0] = myMap;
                                        FirebaseFirestore db = FirebaseFirestore.getInstance();
                                        // The entry is removed from the InviteBy array of
                                        // User_Data/{uid}/User_Details/{uid} for the signed-in
                                        // user.
                                        db.collection("User_Data").document(mUser.getUid()).collection("User_Details").document(mUser.getUid())
                                                .update("InviteBy", FieldValue.arrayRemove(inviteArray))
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        // On failure the reason is logged and the local
                                                        // list, adapter and listener are left unchanged.
                                                        if (!task.isSuccessful()) {
                                                            Log.d(Utils.TAG, "setSwipe_delete: onComplete : Exception : " + task.getException());
                                                            return;
                                                        }
                                                        // The buddy is read before removal so the listener
                                                        // can be given the removed object.
                                                        buddy buddy = buddiesfast_list.get(pos);
                                                        buddiesfast_list.remove(pos);
                                                        // Written back to mApp so other screens see the
                                                        // shorter list; the adapter is then given the same
                                                        // list.
                                                        mApp.setBuddiesfast_list(buddiesfast_list);
                                                        morebuddyAdapter.update(buddiesfast_list);
                                                        // The listener is told about the removed buddy with
                                                        // true as the second argument.
                                                        if (buddy_click != null) {
                                                            buddy_click.onBuddyClick(buddy,true);
                                                        }

                                                        // The empty-state check runs again, so removing the
                                                        // last buddy swaps the list for the placeholder.
                                                        if (mApp.getBuddiesfast_list()!=null && mApp.getBuddiesfast_list().size() !=0) {
                                                            rv_buddylist.setVisibility(View.VISIBLE);
                                                            ll_nodate.setVisibility(View.GONE);
                                                        } else {
                                                            rv_buddylist.setVisibility(View.GONE);
                                                            ll_nodate.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                });
                                }
                        ));
                    }
                };
            } else {
                Utils.open_noInternetDialog(context);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setSwipe_delete: Exception : " + e.getMessage());
        }
    }

    @Override
    public void onBuddyClick(buddy buddy, boolean checked) {
        try {
            buddy_click.onBuddyClick(buddy,checked);
            ((maindashboard) getActivity()).onBackPressed();
        } catch (Exception ignored) {

        }
    }
}
