package sabr.id.gametajwid.server;

/**
 * Base of the tasks that TaskRunner runs. The result type is left open as Object, so each task
 * decides in call() what it hands back to setDataAfterLoading.
 */
public abstract class BaseTask implements CustomCallable<Object> {
}
