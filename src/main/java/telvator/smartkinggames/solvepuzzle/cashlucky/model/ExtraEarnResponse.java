/*
 * Wraps the reply's data list, one ExtraEarnData per task, returned as parsed.
 */
package telvator.smartkinggames.solvepuzzle.cashlucky.model;

import java.util.List;

/**
 * The server's GetExtraTask reply.
 */
public class ExtraEarnResponse {
    private List<ExtraEarnData> data;

    public List<ExtraEarnData> getData() {
        return data;
    }
}
