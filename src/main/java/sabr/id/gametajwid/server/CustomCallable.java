/*
 * Callable with two UI hooks, one run before the work and one taking its result and job label.
 */
package sabr.id.gametajwid.server;

import java.util.concurrent.Callable;

public interface CustomCallable<R> extends Callable<R> {
    void setDataAfterLoading(R pResult, String job);
    void setUiForLoading();
}
