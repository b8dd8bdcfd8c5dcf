package telvator.smartkinggames.solvepuzzle.cashlucky.model;

/**
 * One extra task as the server lists it (GetExtraTask); Gson fills the fields by their JSON keys.
 */
public class ExtraEarnData {
    private String taskId;
    private String tabName;
    private int count;
    private String creditType;
    private String adType;
    private String videoId;

    public String getTaskId() {
        return taskId;
    }

    public String getTabName() {
        return tabName;
    }

    public int getCount() {
        return count;
    }

    public String getCreditType() {
        return creditType;
    }

    public String getAdType() {
        return adType;
    }

    public String getVideoId() {
        return videoId;
    }
}
