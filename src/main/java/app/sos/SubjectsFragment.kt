/*
 * Hosts one container in which a child fragment stack is shown. The stack starts with a
 * ChildSubjectsFragment that receives the course string this fragment was given. replaceFragment
 * swaps the container's content through the child fragment manager and records each swap on the
 * back stack under the given name. For that reason, childManager must be set in onCreateView
 * before replaceFragment runs. A BackStackAction with tag 1 listens for changes to that stack.
 */
package app.sos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.layout.binding.WrapperBinding
import app.ui.course.BackStackAction
import androidx.viewbinding.ViewBindings
import com.alrevia.kipslms.R
import com.alrevia.kipslms.bottomBar.MainClass

class SubjectsFragment : Fragment() {

    val backStackListener = BackStackAction(this, 1)
    lateinit var binding: WrapperBinding
    var childManager: FragmentManager? = null
    var mainActivity: MainClass? = null

    companion object {
        @JvmField
        var instance: SubjectsFragment? = null

        // The course home's subjects tab: a new fragment, kept in instance, given the course
        // JSON as its "course" argument.
        @JvmStatic
        fun newInstance(course: String): SubjectsFragment {
            instance = SubjectsFragment().apply {
                arguments = Bundle().apply { putString("course", course) }
            }
            return instance!!
        }
    }
    fun replaceFragment(newFragment: Fragment, addTobackStack: String?) {
        val transaction = childManager!!.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.addToBackStack(addTobackStack)
        // Only the fragment inside the fragment_sos container is replaced. The host layout stays
        // as it is.
        transaction.replace(R.id.fragment_sos, newFragment, null)
        transaction.commit()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_subjects, null, false)
        val sosContainer = ViewBindings.findChildViewById<View>(layout, R.id.fragment_sos) as FrameLayout?
        if (sosContainer == null) {
            val resourceName = layout.resources.getResourceName(R.id.fragment_sos)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = WrapperBinding(layout as ConstraintLayout, sosContainer, 28)
        mainActivity = activity as MainClass
        childManager = childFragmentManager
        // The course argument is required; without it, the non-null assertion throws.
        val course = arguments?.getString("course")!!
        val bundle = Bundle().apply {
            putString("course", course)
        }
        // Kept in a static field so other code can reach the current child.
        if (childManager!!.findFragmentById(R.id.fragment_sos) == null) {
            ChildSubjectsFragment.current = ChildSubjectsFragment().apply {
                arguments = bundle
            }
            replaceFragment(ChildSubjectsFragment.current!!, getString(R.string.sos_child))
        }
        // commit() only schedules the transaction, so the listener is registered before the first
        // replacement runs.
        childManager!!.removeOnBackStackChangedListener(backStackListener)
        childManager!!.addOnBackStackChangedListener(backStackListener)
        return binding.root as ConstraintLayout
    }
}
