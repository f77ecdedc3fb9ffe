/*
 * Shows the single-player level picker as ten swipeable pages, each a LevelSelectFragment, with
 * arrow buttons and a title around the pager. On first start (highest level 1) a dialog that
 * cannot be cancelled must be confirmed before setupPager runs; otherwise onCreate calls
 * setupPager directly. setupPager reads progress from GamePreferences and the SETTINGS
 * preferences, then opens the page holding the last played level. The arrows, their wrapper
 * layouts and swipes all share one currentPage, and each handler updates the arrow visibility to
 * match it.
 */
package de.evmenia.nico.melpha.singleplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;

public class NewLevelSelectActivity extends AppCompatActivity {
    /**
     * Zero-based index of the page shown; the arrow handlers and page swipes both write it.
     */
    int currentPage = 0;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager pager;

    /**
     * Read again in setupPager, and passed to each page fragment when that fragment is created.
     */
    int highestLevel = 1;
    /**
     * Whether the pager and header fade in with delays. It comes from the launching intent, is
     * true when the extra is absent, and is forced false after the first-start dialog.
     */
    private boolean animateLayout;

    int attempts = 0;
    int lastPlayedLevel = 0;
    int inARow = 0;
    int inARow2 = 0;
    private ImageView arrowLeft;
    private ImageView arrowRight;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main_activity3swipe);

        animateLayout = this.getIntent().getBooleanExtra("extra.animate.layout", true);
        highestLevel = GamePreferences.getHighestLevel(this);

        if (highestLevel == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    this);
            builder.setTitle(getString(
                    R.string.mainmenu_text1));
            builder.setMessage(
                    getString(R.string.singleplayerinfo));
            builder.setPositiveButton(getString(
                    R.string.m2atext4), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // Animations are skipped here so the pager appears as soon as the dialog
                    // closes.
                    NewLevelSelectActivity.this.animateLayout = false;
                    setupPager();
                }


            });
            // With cancel disabled, back and outside taps cannot dismiss the dialog, so setupPager
            // is reached only through the button.
            builder.setCancelable(false);
            builder.show();
        } else {
            setupPager();
        }


    }

    public void setupPager() {
        SharedPreferences sharedPrefs = getSharedPreferences("SETTINGS",
                Context.MODE_PRIVATE);

        // highestLevel is read again because setupPager may run later, from the dialog, than the
        // read in onCreate.
        highestLevel = (GamePreferences.getHighestLevel(this));
        // Defaults when a key is missing: attempts 1, both in-a-row counters 0.
        attempts = sharedPrefs.getInt("levelversuch", 1);

        inARow = sharedPrefs.getInt("inarow", 0);

        inARow2 = sharedPrefs.getInt("inarow2", 0);

        lastPlayedLevel = (GamePreferences.getLastPlayedLevel(this));

        pager = (ViewPager) findViewById(R.id.container);

        // Dividing by 20 maps levels 1 to 20 to page 0, 21 to 40 to page 1, and so on, so level 45
        // gives (45 - 1) / 20 = 2, the third page. A last level of 0 gives -1 / 20, which Java
        // truncates to 0.
        currentPage = ((lastPlayedLevel - 1) / 20);
        if(animateLayout) {
            // The adapter is set only after 400 ms, so the progress bar stays up until then and
            // the pages fade in together.
            pager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pager.setAdapter(new LevelPagerAdapter(getSupportFragmentManager()));
                    pager.setCurrentItem(currentPage);
                    pager.startAnimation(AnimationUtils.loadAnimation(NewLevelSelectActivity.this, R.anim.fade_in));
                    findViewById(R.id.progressBar).setVisibility(View.GONE);
                }
            }, 400);
        } else {
            pager.setAdapter(new LevelPagerAdapter(getSupportFragmentManager()));
            pager.setCurrentItem(currentPage);
            findViewById(R.id.progressBar).setVisibility(View.GONE);
        }

        arrowLeft = (ImageView) findViewById(R.id.arrowleft2);
        arrowRight = (ImageView) findViewById(R.id.arrowright2);
        final TextView textViewtop = (TextView) findViewById(R.id.textViewtop2);
        final View titleLine = findViewById(R.id.lineno10);

        final LinearLayout leftarrowlay = (LinearLayout) findViewById(R.id.leftarrowlay);
        final LinearLayout rightarrowlay = (LinearLayout) findViewById(R.id.rightarrowlay);

        // In this branch the header is made visible inside a 10 ms post and animated from there,
        // while the arrow layouts only get their animations.
        if(animateLayout) {
            textViewtop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    textViewtop.setVisibility(View.VISIBLE);
                    titleLine.setVisibility(View.VISIBLE);
                    titleLine.startAnimation(AnimationUtils.loadAnimation(NewLevelSelectActivity.this, R.anim.einblendenline));
                    textViewtop.startAnimation(AnimationUtils.loadAnimation(NewLevelSelectActivity.this, R.anim.slide_in_right));
                    leftarrowlay.startAnimation(AnimationUtils.loadAnimation(NewLevelSelectActivity.this, R.anim.einblendenline));
                    rightarrowlay.startAnimation(AnimationUtils.loadAnimation(NewLevelSelectActivity.this, R.anim.slide_in_right));
                }
            }, 10);
        } else {
            textViewtop.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            leftarrowlay.setVisibility(View.VISIBLE);
            rightarrowlay.setVisibility(View.VISIBLE);
        }



        // Page 9 is the last of the ten pages, so for any index in range currentPage > 8 hides the
        // right arrow on that page alone.
        arrowLeft.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);
        arrowRight.setVisibility(currentPage > 8 ? View.INVISIBLE : View.VISIBLE);
        // Moves one page back with no bound check of its own; the wrapper layout below checks the
        // arrow's visibility before moving.
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage--;
                pager.setCurrentItem(currentPage);
                arrowLeft.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);
                arrowRight.setVisibility(currentPage == 9 ? View.INVISIBLE : View.VISIBLE);

            }
        });

        leftarrowlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves only while the left arrow is visible, so the hidden arrow on page 0 stops
                // paging below the first page.
                if(arrowLeft.getVisibility() == View.VISIBLE) {
                    currentPage--;
                    pager.setCurrentItem(currentPage);
                    arrowLeft.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);
                    arrowRight.setVisibility(currentPage == 9 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });
        // Mirror of the left arrow, one page forward, also without its own bound check.
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage++;
                pager.setCurrentItem(currentPage);
                arrowLeft.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);
                arrowRight.setVisibility(currentPage == 9 ? View.INVISIBLE : View.VISIBLE);

            }
        });

        rightarrowlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the left wrapper, so page 9 is the upper limit.
                if(arrowRight.getVisibility() == View.VISIBLE) {
                    currentPage++;
                    pager.setCurrentItem(currentPage);
                    arrowLeft.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);
                    arrowRight.setVisibility(currentPage == 9 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Swipes land here, keeping currentPage and the arrows correct without any arrow
            // press; arrow moves through setCurrentItem also report here and set the same values
            // again.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                arrowLeft.setVisibility(currentPage == 0 ? View.INVISIBLE : View.VISIBLE);
                arrowRight.setVisibility(currentPage == 9 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * Fixed at ten pages; the fragment manager creates each page's fragment on demand through
     * getItem.
     */
    public class LevelPagerAdapter extends FragmentPagerAdapter {

        /**
         * Constructor of <code>LevelPagerAdapter</code>.
         */
        LevelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 10;
        }

        @Override
        public Fragment getItem(int pos) {
            // The fragment gets a one-based page number, so pos 0 becomes 1. highestLevel and
            // lastPlayedLevel are the activity's values at the moment the fragment is made.
            return LevelSelectFragment.newInstance(pos + 1, highestLevel, lastPlayedLevel);
        }
    }
}
