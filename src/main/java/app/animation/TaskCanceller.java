/*
 * Forwards cancel() to b() on the u2.c_2 task given at construction.
 */
package app.animation;

public final class TaskCanceller implements Py.f_2 {
    public final u2.b_2 task;


    public TaskCanceller(u2.c_2 task) {
        this.task = task;
    }


    @Override
    public final void cancel() {
        this.task.b();
    }
}
