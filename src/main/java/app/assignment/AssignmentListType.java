/*
 * Gson type token capturing AssignmentList so that response class can be deserialised from JSON.
 */
package app.assignment;

import com.google.gson.reflect.TypeToken;
import com.alrevia.kipslms.models.responses.assignment.AssignmentList;

public final class AssignmentListType extends TypeToken<AssignmentList> {
}
