/*
 * Shows a leaderboard screen. It reads the stored email and token and sends them as JSON in a
 * "topboard" request. When that result arrives it fills the first-place line and a list of the
 * next ranks, then sends a "userboard" request for the current user's own rank. Both requests go
 * through one TaskRunner, and the single callback setDataInPageWithResult tells them apart by the
 * runner's job name. A banner ad is configured and loaded while the screen is created.
 */
package sabr.id.gametajwid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import sabr.id.gametajwid.data.model.TopBoard;
import sabr.id.gametajwid.data.model.User;
import sabr.id.gametajwid.server.NetworkTask;
import sabr.id.gametajwid.server.TaskRunner;
import sabr.id.gametajwid.server.iOnDataFetched;

public class TopBoardActivity extends Activity implements iOnDataFetched {

    protected RecyclerView mRecyclerView;
    protected BoardAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list shared with the adapter; it starts empty, so the list shows nothing until the
     * top board returns, and it only receives entries from rank 2 onward.
     */
    protected ArrayList<TopBoard> mDataset = new ArrayList<>();
    AdView adView;

    TextView tvUserName, tvUserKoleksi,tvTop;
    String email = "";

    /**
     * One runner serves both requests; its job name is what the callback compares to decide how to
     * parse a result.
     */
    TaskRunner runner = new TaskRunner();

    Gson gson = new Gson();

    User users;
    ArrayList<TopBoard> topboard = new ArrayList<>();
    TopBoard userboard = new TopBoard();
    SharedPreferences data;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_board);
        //Iklan
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
         // iklan looks up R.id.banner, so it has to run after setContentView has inflated the
         // layout.
         iklan();
        //SharedPreference
        data = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing keys fall back to empty strings, so a user who never synced still sends the
        // request, with an empty email and token.
        email = data.getString("email", "");

        users = new User();
        users.setEmail(email);
        users.setToken(data.getString("token", ""));

        tvTop = (TextView) findViewById(R.id.topuser);
        tvUserName = (TextView) findViewById(R.id.tv_nama);
        tvUserKoleksi = (TextView) findViewById(R.id.tv_koleksi);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerskor);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is attached over the still-empty list so the RecyclerView is fully set up
        // before any data arrives.
        mAdapter = new BoardAdapter(mDataset);
        mRecyclerView.setAdapter(mAdapter);

        //get Top Board
        runner.executeAsync(new NetworkTask(this, gson.toJson(users), "topboard"), "topboard");
        // Back calls the interstitial hook first and then finish() closes this screen.
        Button btn = (Button) findViewById(R.id.btnback);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
                finish();
            }
        });
        ImageView info = (ImageView) findViewById(R.id.imginfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(getApplicationContext(),"Kumpulkan koleksi sebanyak banyaknya\nNantikan reward menarik dari kami ya.",Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setDataInPageWithResult(Object result) {
        // A null result is ignored in both branches, leaving the labels as the layout set them and
        // never starting the user request.
        if (result != null && runner.getJob().equals("topboard")) {
            Type type = new TypeToken<ArrayList<TopBoard>>() {
            }.getType();
            // Gson needs the TypeToken to build an ArrayList<TopBoard> from a JSON array; a JSON
            // null yields null, which the next check handles.
            topboard = gson.fromJson(result.toString(), type);
            if (topboard != null) {
                // On an empty board the first-place line is skipped and the sublist bounds below
                // clamp to subList(0,0); with 3 entries they give subList(1,3), ranks 2 and 3.
                if (topboard.size()>0){
                    // For example, a first entry with nama "Ali" and koleksi 42 shows "1. Ali   42
                    // koleksi".
                    tvTop.setText("1. "+topboard.get(0).getNama()+"   "+topboard.get(0).getKoleksi()+" koleksi");
                }

                // ranks 2 to 5, or fewer if the board is shorter
                mDataset.addAll(topboard.subList(Math.min(1, topboard.size()), Math.min(5, topboard.size())));
                // A new adapter is built over the same mDataset and swapped in, and
                // notifyDataSetChanged then redraws from it.
                mAdapter = new BoardAdapter(mDataset);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.getAdapter().notifyDataSetChanged();
                // Started only here, so the user request follows a parsed top board; the runner's
                // job becomes "userboard" and the next callback takes the second branch.
                runner.executeAsync(new NetworkTask(this, gson.toJson(users), "userboard"), "userboard");
            }
        } else if (result != null && runner.getJob().equals("userboard")) {
            // The user's entry arrives as a single JSON object; a JSON null gives null and the
            // registration hint below.
            userboard = gson.fromJson(result.toString(), TopBoard.class);
            if (userboard != null) {
                // For example, rank 17 and nama "Ali" show "17. Ali".
                tvUserName.setText(userboard.getRank() + ". " + userboard.getNama());
                tvUserKoleksi.setText(userboard.getKoleksi()+" koleksi");
            }else{
                tvUserName.setText("Daftarkan akun Anda melalui fitur sinkronisasi");
                tvUserKoleksi.setText("(icon google di menu utama)");
            }
        }
    }

    private void iklan() {
        // The child-directed tag and G rating are set globally before the AdView is created and
        // loaded, so this banner's request carries them.
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // The AdView is built in code and added into the layout's R.id.banner container.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.bannerid));
        ((ViewGroup) findViewById(R.id.banner)).addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                // Reload the banner after a click.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                // Reload the banner when the user returns to the app.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onAdImpression() {
            }
        });
    }

    private void showInterstitial() {
    }
}
