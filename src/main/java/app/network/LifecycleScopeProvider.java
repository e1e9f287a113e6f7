/*
 * Adapts the shared a1_2 helper to the Processor interface, passing each Stage straight through
 * and returning the resulting Outcome directly.
 */
package app.network;

import androidx.lifecycle.a1_2;

import handling.Outcome;
import handling.Processor;

import pipeline.Stage;

public final class LifecycleScopeProvider implements Processor {
   // Hands the stage to the shared helper and returns its outcome.
   @Override
   public final Outcome process(Stage stage) {
      return a1_2.a(stage);
   }
}
