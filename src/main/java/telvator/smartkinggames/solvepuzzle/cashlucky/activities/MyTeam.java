/*
 * Shows the team list for the stored user id, fetched from the server, with a banner ad above it
 * and native ads in some rows. onCreate binds the views, starts the banner, sets up the
 * RecyclerView and calls GetMyTeam. GetMyTeam encrypts the user id into a JSON body and posts it.
 * On a reply with flag true, it parses the reply with Gson into AllMyTeam and installs a new
 * RecyclerViewAdapter. When the network check fails, GetNet schedules runnable, which checks again
 * every 500 ms and calls GetMyTeam once the network is up. Tapping a row with a nonzero count
 * hands that member to NetworkUser through its static fields and opens it.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import telvator.smartkinggames.solvepuzzle.cashlucky.R;
import telvator.smartkinggames.solvepuzzle.cashlucky.model.MyTeamData;
import telvator.smartkinggames.solvepuzzle.cashlucky.model.MyTeamResponse;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetData;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.GetServices;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.MyEncrypt;
import telvator.smartkinggames.solvepuzzle.cashlucky.services.SaveData;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeam extends AppCompatActivity{

    /**
     * The four bound fields are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.BindData)
    RecyclerView BindData;
    @BindView(R.id.AdLinear)
    LinearLayout AdLinear;
    @BindView(R.id.btnBanner)
    Button btnBanner;

    public LinearLayoutManager mLayoutManager;
    /**
     * Replaced on each successful fetch. The row click handler reads this list by position, not
     * the adapter's own copy.
     */
    List<MyTeamData> AllMyTeam;
    RecyclerViewAdapter adapter;
    Context context;

    /**
     * handler and runnable form the offline retry loop. runnable reschedules itself every 500 ms
     * until a check passes, then hands over to GetMyTeam.
     */
    Handler handler;
    public Runnable runnable=new Runnable() {
        public void run() {
            // GetMyTeam is called only after this check passes; otherwise the loop tries again
            // after 500 ms.
            if (GetServices.GetNetworkStatus(context)) {
                GetMyTeam();
            }else {
                handler.postDelayed(runnable, 500L);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_team);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both must be set before GetMyTeam, because the request, the dialogs and GetNet all use
        // them.
        context=this;
        handler=new Handler();

        GetServices.BannerAD(context,AdLinear, SaveData.getBannerTwo(context),btnBanner);

        BindData.setHasFixedSize(true);
        BindData.setItemAnimator(new DefaultItemAnimator());
        mLayoutManager = new LinearLayoutManager(context);
        BindData.setLayoutManager(mLayoutManager);

        // First fetch. If the network check inside fails, the 500 ms retry loop takes over.
        GetMyTeam();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The toolbar's up arrow acts like the back key and returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the offline polling, which would otherwise outlive this screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * One holder type serves every row. linearNative stays hidden except on rows chosen for a
     * native ad.
     */
    class ViewHolder0 extends RecyclerView.ViewHolder{

        public TextView lblCount;
        public TextView lblUserName;
        public TextView lblMobileNo;
        public LinearLayout linearNative;

        public ViewHolder0(View view) {
            super(view);
            lblCount = view.findViewById(R.id.lblCount);
            lblUserName = view.findViewById(R.id.lblUserName);
            lblMobileNo = view.findViewById(R.id.lblMobileNo);
            linearNative = view.findViewById(R.id.linearNative);
        }
    }

    /**
     * Every row uses the same cell layout. The view type only decides whether that row's
     * linearNative container shows an ad.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // ad frequency
        private int adDisplayFrequency = 3;

        Context AdapterContext;
        List<MyTeamData> AdapterList;

        public RecyclerViewAdapter(List<MyTeamData> AdapterList, Context AdapterContext) {
            this.AdapterContext = AdapterContext;
            this.AdapterList = AdapterList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(AdapterContext).inflate(R.layout.my_team_cell, parent, false);
            return new ViewHolder0(view);
        }

        @Override
        public int getItemViewType(int position) {
            // With a frequency of 3, positions 0, 3, 6 and so on get type 2 and the rest type 0.
            // Position 0 is excluded later, so the first ad appears on the fourth row.
            if (position % adDisplayFrequency == 0) {
                // ads in RecyclerView
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder returns a ViewHolder0 for every view type.
            final ViewHolder0 cellHolder = (ViewHolder0) holder;

            // Appending "" turns the numeric count into text for setText.
            cellHolder.lblCount.setText(AdapterList.get(position).getCount()+"");
            cellHolder.lblUserName.setText(AdapterList.get(position).getUserName());
            cellHolder.lblMobileNo.setText(AdapterList.get(position).getEmailId());

            GetServices.SetLayoutFont(context, (ViewGroup) cellHolder.itemView);

            // A new listener replaces the previous one on each bind, so a recycled view opens the
            // member at its current position.
            cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Members with a count of zero do nothing on tap. For others,
                    // NetworkUser.AllClickedID is reset to a new list holding only this member's
                    // unique id, and the member itself is passed through SelectedData.
                    if (AllMyTeam.get(position).getCount()!=0) {
                        NetworkUser.AllClickedID = new ArrayList<>();
                        NetworkUser.AllClickedID.add(AllMyTeam.get(position).getUniqueId());
                        NetworkUser.SelectedData = AllMyTeam.get(position);

                        GetServices.NewIntent(context, NetworkUser.class);
                        // overridePendingTransition only affects a transition started just before
                        // it, hence its place right after NewIntent.
                        overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                        GetServices.ShowInterstitialAd1(context);
                    }
                }
            });

            // ad block
            switch (holder.getItemViewType()) {
                // Each branch sets visibility explicitly because a recycled view may still be
                // VISIBLE from an earlier ad row.
                case 0:
                    cellHolder.linearNative.setVisibility(View.GONE);
                    break;
                case 2:
                    // Position 0 is also a multiple of 3 but gets no ad, so the list never opens
                    // with one.
                    if (position != 0) {

                        cellHolder.linearNative.setVisibility(View.VISIBLE);
                        GetServices.showNativeBannerFB(context, cellHolder.linearNative, SaveData.getFBNativeBannerOne(context));

                    } else {
                        cellHolder.linearNative.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;

            }
        }

        @Override
        public int getItemCount() {
            return AdapterList.size();
        }
    }

    /**
     * BaseAdapter form of the same rows. It reuses the passed-in view when present and animates
     * each row according to scroll direction.
     */
    public class ListViewAdapter extends BaseAdapter {

        Context AdapterContext;
        List<MyTeamData> AdapterList;

        public ListViewAdapter(List<MyTeamData> AdapterList, Context AdapterContext) {
            this.AdapterContext=AdapterContext;
            this.AdapterList=AdapterList;
        }

        @Override
        public int getCount() {
            return  AdapterList.size();
        }

        @Override
        public Object getItem(int i) {
            return AdapterList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Remembers the last row drawn so getView can choose the animation. Drawing row 5 after
         * row 4 slides up from the bottom, then drawing row 3 drops down from the top.
         */
        int lastPosition=-1;

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            if(view==null)
            {
                LayoutInflater inflater = (LayoutInflater) AdapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent, so layout parameters on the cell's root element are
                // not applied.
                view=inflater.inflate(R.layout.my_team_cell, null);
            }

            TextView lblCount=view.findViewById(R.id.lblCount);
            TextView lblUserName=view.findViewById(R.id.lblUserName);
            TextView lblMobileNo=view.findViewById(R.id.lblMobileNo);

            lblCount.setText(AdapterList.get(i).getCount()+"");
            lblUserName.setText(AdapterList.get(i).getUserName());
            lblMobileNo.setText(AdapterList.get(i).getEmailId());

            GetServices.SetLayoutFont(context,(ViewGroup) view);
            view.startAnimation(AnimationUtils.loadAnimation(AdapterContext, (i > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top));
            lastPosition = i;

            return view;
        }
    }

    /**
     * Requires context and handler to be set. When offline it only starts the retry loop and sends
     * nothing.
     */
    public void GetMyTeam() {
        if(GetServices.GetNetworkStatusWithDialog(context)){
            StringEntity entity = null;
            JSONObject MyJson=new JSONObject();

            try {
                // The user id is wrapped as a JSON object, that text is encrypted with MyEncrypt,
                // and the result is sent as the single "data" field of a new object.
                MyJson.put("user_unique_id", SaveData.getUniqueID(context));
                String AccessKey=MyEncrypt.EncryptData(MyJson.toString());

                MyJson=new JSONObject();
                MyJson.put("data", AccessKey);
                entity = new StringEntity(MyJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any exception in this block is only printed, and entity then stays null.
                e.printStackTrace();
            }

            // The handler's onStart shows the progress dialog and onFinish hides it. onFinish runs
            // after both success and failure, so the dialog is not left showing.
            GetData.GetClient(context,false).post(context, GetServices.GetMyTeam, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                    if(response!=null) {
                        try {
                            // Only a reply with flag true replaces the list; otherwise the
                            // server's "message" field is shown as a toast.
                            if (response.getBoolean("flag")){
                                MyTeamResponse MyData=new Gson().fromJson(response.toString(), MyTeamResponse.class);
                                AllMyTeam=MyData.getData();
                                // A new adapter is installed on every success, so the RecyclerView
                                // always shows the latest AllMyTeam.
                                adapter = new RecyclerViewAdapter(AllMyTeam, context);
                                BindData.setAdapter(adapter);
                            }else{
                                GetServices.ShowToast(context,response.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    GetServices.showProgressDialog(context);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    GetServices.hideProgressDialog();
                }

                // Both failure overloads show the same toast, whatever form the error body takes.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    GetServices.ShowToast(context,"Oops!!! Please try again");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    GetServices.ShowToast(context,"Oops!!! Please try again");
                }

            });
        }else{
            GetNet();
        }
    }

    public void GetNet() {
        handler.postDelayed(runnable, 500L);
    }

}
