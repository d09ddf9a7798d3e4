/*
 * Runs the submitted tasks one at a time, in submission order, on a wrapped executor. A deque
 * holds the pending tasks, and active marks the one currently handed off.
 */
package app.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {

   public Runnable active;
   public final ArrayDeque<Runnable> tasks;
   public final Executor executor;


   public SerialExecutor(Executor executor) {
      this.executor = executor;
      this.tasks = new ArrayDeque();
   }

   /**
    * Pops the next task and makes it active. When the queue is empty, active becomes null, which
    * marks the executor as idle.
    */
   public synchronized void scheduleNext() {
      Runnable next = (Runnable)this.tasks.poll();
      this.active = next;
      if (next != null) {
         this.executor.execute(next);
      }

   }

   @Override
   public synchronized void execute(Runnable command) {
      // Each task schedules the next one once it has finished.
      this.tasks.offer(new Runnable() {
         @Override
         public void run() {
            try {
               command.run();
            } finally {
               SerialExecutor.this.scheduleNext();
            }
         }
      });
      // Only an idle executor starts a task here. Otherwise the running task's finally block picks
      // up the new one, so two tasks never run at once.
      if (this.active == null) {
         this.scheduleNext();
      }
   }
}
