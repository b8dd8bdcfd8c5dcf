/*
 * Wraps the reply's data list, one MyTeamData per member, returned as parsed.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.model;

import java.util.List;

/**
 * The server's GetMyTeam reply.
 */
public class MyTeamResponse {
    private List<MyTeamData> data;

    public List<MyTeamData> getData() {
        return data;
    }
}
