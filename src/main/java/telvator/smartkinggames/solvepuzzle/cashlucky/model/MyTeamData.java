package telvator.smartkinggames.solvepuzzle.cashlucky.model;

/**
 * One member of the user's team (GetMyTeam); count is the size of that member's own team.
 */
public class MyTeamData {
    private String uniqueId;
    private String userName;
    private String emailId;
    private int count;

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmailId() {
        return emailId;
    }

    public int getCount() {
        return count;
    }
}
