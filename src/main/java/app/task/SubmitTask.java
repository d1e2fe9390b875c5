/*
 * Runs one of two jobs chosen by kind. Kind 0 passes an EGLContext, a Handler and a String to a
 * static helper and returns its result. Any other kind wraps a callable and a result holder in a
 * TaskDispatcher and submits it to the pool's executor.
 */
package app.task;

import android.opengl.EGLContext;
import android.os.Handler;

import com.bytedance.realx.video.memory.helper.AndroidOpenGLTextureMemoryHelper;

import java.util.concurrent.Callable;

import pool.TaskPool;

import task.dispatch.TaskDispatcher;

import crashlytics.internal.ResultHolder;

public final class SubmitTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SubmitTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final Object call() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
            case 0:
                return AndroidOpenGLTextureMemoryHelper.jegNbgqIjU9vyF8iZ6ebwOvHv((EGLContext)first, (Handler)second, (String)third);
            default:
                TaskPool pool = (TaskPool)first;
                Callable callable = (Callable)second;
                ResultHolder holder = (ResultHolder)third;
                // Forces a NullPointerException on a null pool before the dispatcher is built.
                pool.getClass();
                // The dispatcher is created with kind 13. The value of submit is returned, so
                // callers get the executor's handle to the task, not the callable's own result.
                TaskDispatcher dispatcher = new TaskDispatcher(13, callable, holder);
                return pool.executor.submit(dispatcher);
        }
    }
}
