/*
 * Signs the player in with Google and Firebase as soon as it opens, then syncs their game progress
 * with the server and closes. Control runs from onCreate through signIn, onActivityResult and
 * firebaseAuthWithGoogle to updateUI, which posts the user and local level as an "async" job whose
 * reply arrives in setDataInPageWithResult. For most replies the locally stored collection is
 * uploaded by checkKoleksi, one "koleksi" request per category. An account the server reports as
 * already linked gets a dialog choosing between uploading local progress and replacing it with the
 * server's copy. Progress lives in default shared preferences as unlockN flags, per-category item
 * keys and counters, reached through data and edit; an interstitial ad loaded at start is shown
 * just before the activity finishes.
 */
package sabr.id.gametajwid;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;

import sabr.id.gametajwid.data.model.Koleksi;
import sabr.id.gametajwid.data.model.User;
import sabr.id.gametajwid.server.APIMessage;
import sabr.id.gametajwid.server.NetworkTask;
import sabr.id.gametajwid.server.TaskRunner;
import sabr.id.gametajwid.server.iOnDataFetched;

public class AsyncActivity extends Activity implements iOnDataFetched {

    /**
     * Server's copy of the player's progress, parsed from the "async" reply; the dialog reads its
     * level and per-category counts.
     */
    Koleksi koleksiAsync = new Koleksi();

    /**
     * Counts "koleksi" replies; it starts at 1 and is compared with sendTO to decide when every
     * upload has answered.
     */
    int checkAll = 1;

    /**
     * Runs every network request; its job is checked to tell the sign-in reply from upload
     * replies.
     */
    TaskRunner runner  = new TaskRunner();
    Gson gson = new Gson();
    private static final String TAG = "GoogleActivity";
    /**
     * Request code that lets onActivityResult pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9001;

    private FirebaseAuth mAuth;

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Number of "koleksi" uploads issued, raised once per getKoleksi call and reset to 0 when all
     * replies are in.
     */
    private int sendTO = 0;

    /**
     * Outgoing upload object reused for all five categories, so per-category fields set by earlier
     * getKoleksi calls stay set in later requests.
     */
    Koleksi koleksi = new Koleksi();
    /**
     * idb and counter hold the key and index found by the latest getKoleksi scan.
     */
    String idb = "";
    int counter = 0;


    /**
     * data reads and edit writes the default preferences holding progress, token, name, email and
     * the issync flag.
     */
    SharedPreferences data;
    Dialog alertDialog;
    SharedPreferences.Editor edit;


    private String email;
    private String nama;
    private String uid;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_async);


        data   = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edit = data.edit();


        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        // Sign-in starts at once; every later step of the sync follows from its result.
        signIn();

        // Loading the ad this early gives it time to be ready when the activity finishes.
        iklan();
    }

    /**
     * Required by iOnDataFetched; both progress callbacks do nothing here.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onStart() {
        super.onStart();
        mAuth.getCurrentUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                // The ID token was asked for through requestIdToken in onCreate; Firebase
                // exchanges it for a credential.
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google Sign In failed, close the activity
                Log.d("errors", e.getMessage());
                Log.w(TAG, "Google sign in failed", e);
                finish();
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // Only the Google ID token is used; no access token is passed.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d(TAG, "signInWithCredential:success");
                            FirebaseUser user = mAuth.getCurrentUser();
                            // Reached only after a successful sign-in, so updateUI can read the
                            // user's email, name and uid.
                            updateUI(user);
                        } else {
                            // On failure nothing is sent to the server, and the activity closes.
                            Log.w(TAG, "signInWithCredential:failure", task.getException());
                            finish();
                        }
                    }
                });
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void setDataInPageWithResult(Object result) {
        // Compares the runner's job with "async", the name given to the sign-in request, to route
        // the reply.
        if(result!=null && runner.getJob().equals("async")){
            koleksiAsync  = gson.fromJson(result.toString(), Koleksi.class);
            // The token is stored before checkKoleksi runs because getKoleksi reads it back from
            // preferences for every request.
            edit.putString("token",koleksiAsync.getToken());
            edit.apply();

            // This exact server message means the account already holds progress, so the player
            // chooses in the dialog which copy wins.
            if(koleksiAsync.getMessage().equals("Akun sudah pernah terhubung")){
                alertDialog();
            }else{

                koleksi.setLevel(checkLevel());
                checkKoleksi();
            }
        }else if(result!=null){
            // A null reply, from a failed request, is passed over. Every other reply is treated as
            // the result of one koleksi upload.
            APIMessage message = gson.fromJson(result.toString(), APIMessage.class);
            checkAll++;
            // With five uploads sent, sendTO is 5 and checkAll rises 2, 3, 4, 5, 6; the reply that
            // makes it 6 ends the sync.
            if(checkAll>sendTO){
                // Reset so that a later sync starts counting afresh.
                checkAll = 0;
                sendTO = 0;
                // Only the last counted reply's message is shown to the player.
                Toast.makeText(getApplicationContext(), message.getMessage(), Toast.LENGTH_SHORT).show();
                showInterstitial();
                finish();

            }
        }
    }

    private void updateUI(FirebaseUser user) {

        // The level sent is the local one from checkLevel, not the server's.
        User userModel = new User();
        email = user.getEmail();
        nama = user.getDisplayName();
        uid = user.getUid();

        userModel.setEmail(email);
        userModel.setNama(nama);
        userModel.setUid(uid);
        userModel.setLevel(checkLevel());

        // Name and email are saved locally before the request goes out.
        edit.putString("nama", userModel.getNama());
        edit.putString("email", userModel.getEmail());
        edit.apply();


        // The reply comes back through setDataInPageWithResult under the job name "async".
        runner.executeAsync(new NetworkTask(AsyncActivity.this,gson.toJson(userModel),"async"),"async");

    }

    /**
     * Returns the highest N from 5 down to 2 whose unlockN flag is 1, else 1. Example: unlock2 and
     * unlock4 set, unlock5 unset gives 4.
     */
    private int checkLevel(){

        int level = 1;

        int unlock2 = data.getInt("unlock2",0);
        int unlock3 = data.getInt("unlock3",0);
        int unlock4 = data.getInt("unlock4",0);
        int unlock5 = data.getInt("unlock5",0);

        if(unlock5==1){
            level = 5;
        }else if (unlock4==1){
            level = 4;
        }else if (unlock3==1){
            level = 3;
        }else if (unlock2==1){
            level = 2;
        }

        return  level;

    }

    private void getKoleksi(int start,String kategori){
        idb = "";
        counter = 0;
        // Scans downward so the first hit is the highest earned index. Example: start 4, "idl",
        // with idl1 and idl2 set: idl4 and idl3 miss, idl2 hits, counter becomes 2. With no hit
        // counter stays 0.
        for(int a=start;a>0;a--){
            int nilai = data.getInt(kategori+""+a,0);
            if(nilai ==1){
                idb = kategori+""+a;
                counter = a;
                break;
            }
        }

        // Counted before sending so sendTO equals the number of requests issued.
        sendTO++;
        // Falls back to an empty string if no token has been stored.
        koleksi.setToken(data.getString("token",""));
        koleksi.setKoleksi(kategori);
        koleksi.setCounter(counter);
        // A category outside these five sets only the shared counter field.
        if(kategori.equals("idbn")){
            koleksi.setIdbn(koleksi.getCounter());
        }else if(kategori.equals("idl")){
            koleksi.setIdl(koleksi.getCounter());
        }else if(kategori.equals("iql")){
            koleksi.setIql(koleksi.getCounter());
        }else if(kategori.equals("izh")){
            koleksi.setIzh(koleksi.getCounter());
        }else if(kategori.equals("ikh")){
            koleksi.setIkh(koleksi.getCounter());
        }
        // Serialised at call time, so each request carries the object's state as it stands then.
        runner.executeAsync(new NetworkTask(AsyncActivity.this,gson.toJson(koleksi),"koleksi"),"koleksi");
    }

    private void checkKoleksi(){

        // Start values are the highest index scanned per category: 8, 4, 2, 12 and 30. The five
        // calls raise sendTO by five.
        getKoleksi(8,"idbn");
        getKoleksi(4,"idl");
        getKoleksi(2,"iql");
        getKoleksi(12,"izh");
        getKoleksi(30,"ikh");
    }

    private void alertDialog(){


        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_dialog, null);
        alertDialog = new Dialog(AsyncActivity.this);
        TextView hasil = (TextView) popupView.findViewById(R.id.hasil);
        TextView level = (TextView) popupView.findViewById(R.id.level);
        Button btnya = (Button) popupView.findViewById(R.id.btnya);
        Button btntidak = (Button) popupView.findViewById(R.id.btntidak);

        // Shows the server's level and collection so the player can compare before choosing.
        level.setText("Level "+koleksiAsync.getLevel());
        hasil.setText(koleksiAsync.getKoleksi());

        // Keeps local progress: uploads it the same way as the other reply path, and the activity
        // closes once the last upload reply is counted.
        btnya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                koleksi.setLevel(checkLevel());
                checkKoleksi();
                // issync records that this account has been synced.
                edit.putBoolean("issync",true);
                edit.apply();

                alertDialog.dismiss();
            }
        });



        // Replaces local progress with the server's copy and closes without any upload.
        btntidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                edit.putString("nama", nama);
                edit.putString("email", email);
                edit.putBoolean("issync",true);
                int level = koleksiAsync.getLevel();
                // Sets unlock1 up to the server level; level 3 writes unlock3, unlock2 and
                // unlock1. Flags above that level keep their old values.
                for(int ab = level;ab>0;ab--){
                    edit.putInt("unlock"+ab,1);
                }


                // The counter keys are numbered in category order, idbn through ikh.
                setKoleksi(koleksiAsync.getIdbn(),"idbn","counter1");
                setKoleksi(koleksiAsync.getIdl(),"idl","counter2");
                setKoleksi(koleksiAsync.getIql(),"iql","counter3");
                setKoleksi(koleksiAsync.getIzh(),"izh","counter4");
                setKoleksi(koleksiAsync.getIkh(),"ikh","counter5");



                // commit writes synchronously, so the new progress is on disk before the activity
                // finishes.
                edit.commit();
                Toast.makeText(getApplicationContext(),"Sinkronisasi data sukses diperbarui",Toast.LENGTH_SHORT).show();

                alertDialog.dismiss();
                showInterstitial();
                finish();


            }
        });

        // Backing out of the dialog closes the activity without changing or uploading anything.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        alertDialog.setContentView(popupView);
        // Dialog width is 90 percent of the screen; a 1080-pixel screen gives 972.
        double x = getResources().getDisplayMetrics().widthPixels*0.9;
        alertDialog.getWindow().setLayout((int) x, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Marks the keys prefix plus 1 through stop as 1 and stores stop, the number of items earned,
     * under counterKey. For example, (3,"idl","counter2") sets idl1..idl3 to 1 and counter2 to 3.
     * A stop of 0 or less writes nothing.
     */
    private void setKoleksi(int stop,String prefix, String counterKey){
        if(stop!=0) {

            for (int a = 0;a<stop; a++) {
                edit.putInt(prefix + (a+1), 1);
                edit.putInt(counterKey,stop);
            }
        }
    }

    /**
     * Runs ad setup on the UI thread and starts loading one interstitial into mInterstitialAd.
     */
    private void iklan(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        // Initialization complete
                    }
                });

                // Child-directed treatment and a G rating limit are set before the load so that
                // request uses them.
                MobileAds.setRequestConfiguration(
                        MobileAds.getRequestConfiguration()
                                .toBuilder()
                                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                                .build());

                AdRequest adRequest = new AdRequest.Builder().build();

                // The load is asynchronous; mInterstitialAd is set only in onAdLoaded.
                InterstitialAd.load(getApplicationContext(),getString(R.string.interstitial_ad_unit_id2), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The mInterstitialAd reference will be null until
                                // an ad is loaded.
                                mInterstitialAd = interstitialAd;
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                                    @Override
                                    public void onAdClicked() {
                                        // Called when a click is recorded for an ad.
                                        Log.d(TAG, "Ad was clicked.");
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when ad is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        Log.d(TAG, "Ad dismissed fullscreen content.");
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when ad fails to show.
                                        Log.e(TAG, "Ad failed to show fullscreen content.");
                                        // Clearing the reference after a failed show makes
                                        // showInterstitial skip it from then on.
                                        mInterstitialAd = null;
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        // Called when an impression is recorded for an ad.
                                        Log.d(TAG, "Ad recorded an impression.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        Log.d(TAG, "Ad showed fullscreen content.");
                                    }
                                });
                                Log.i(TAG, "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                Log.d(TAG, loadAdError.toString());
                                // A failed load leaves no ad, so showInterstitial only writes a
                                // log line.
                                mInterstitialAd = null;
                            }
                        });
            }
        });
    }

    /**
     * Shows the ad only if one has loaded; nothing is retried, and callers finish the activity
     * right after.
     */
    private void showInterstitial(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(AsyncActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });
    }

}
