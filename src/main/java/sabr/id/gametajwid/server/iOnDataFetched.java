package sabr.id.gametajwid.server;

/**
 * Screen callbacks NetworkTask drives: progress bar show and hide, plus a result that may be null.
 */
public interface iOnDataFetched {
    public void showProgressBar();
    public void hideProgressBar();
    public void setDataInPageWithResult(Object o);
}
