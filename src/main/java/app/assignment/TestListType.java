/*
 * Gson type token capturing TestList so that response class can be deserialised from JSON.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.quiz.TestList;

public final class TestListType extends TypeToken<TestList> {
}
