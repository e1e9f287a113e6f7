package app.quiz.callbacks;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.quiz.TestDetailParent;

// Gson type token for parsing a TestDetailParent.
public final class TestDetailParentTokenAlt extends TypeToken<TestDetailParent> {
}
