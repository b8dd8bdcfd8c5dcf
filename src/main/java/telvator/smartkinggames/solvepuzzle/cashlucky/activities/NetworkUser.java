package telvator.smartkinggames.solvepuzzle.cashlucky.activities;

import android.support.v7.app.AppCompatActivity;

import java.util.List;

import telvator.smartkinggames.solvepuzzle.cashlucky.model.MyTeamData;

/**
 * A team member's own team. MyTeam sets the tapped member here before starting it; its screen lies
 * outside this code.
 */
public class NetworkUser extends AppCompatActivity {
    public static List<String> AllClickedID;
    public static MyTeamData SelectedData;
}
