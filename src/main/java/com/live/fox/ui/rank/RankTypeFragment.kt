/*
 * Inflates the rank page and attaches top3Adapter to the podium list. On first creation it adds a
 * RankContentFragment for this rank type, with period 1, into rank_content. That child's reply
 * later fills top3Adapter by going through its parent.
 */
package com.live.fox.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.live.fox.R

/**
 * The page of one rank type (argument "rank type key"): the podium of the first three over the
 * ranking's list, a RankContentFragment of the rank type's daily period.
 */
class RankTypeFragment : BaseFragment() {
    /**
     * Created together with the fragment, so the child's callback can fill it whether or not the
     * view exists yet.
     */
    val top3Adapter = RankTop3Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_rank_type, container, false)
        view.findViewById<RecyclerView>(R.id.rank_top_3).adapter = top3Adapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation, the child fragment manager restores the child itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        val parameters = RankContentFragment.ParametersEntity()
        // requireArguments throws if there are no arguments, and a missing "rank type key" reads
        // as 0.
        parameters.rankType = requireArguments().getInt("rank type key")
        parameters.period = 1
        val content = RankContentFragment()
        content.arguments = Bundle().apply { putParcelable(RankContentFragment.ARG_PARAMETER_KEY, parameters) }
        childFragmentManager.beginTransaction().replace(R.id.rank_content, content).commit()
    }
}
