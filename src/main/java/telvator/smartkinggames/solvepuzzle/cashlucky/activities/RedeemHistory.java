package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Started from the home screen; its screen lies outside this code.
 */
public class RedeemHistory extends AppCompatActivity {
}
