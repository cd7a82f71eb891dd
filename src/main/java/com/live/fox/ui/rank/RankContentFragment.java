/*
 * Shows one ranking as a vertical list. onCreateView inflates the layout and gives the
 * RecyclerView a linear layout manager. onViewCreated then reads a ParametersEntity from the
 * fragment arguments under ARG_PARAMETER_KEY, attaches a RankContentAdapter built for its rank
 * type, and requests the rank list for that type and period, passing this fragment to the
 * callback. Both methods use the recyclerView field, so onCreateView must have set it before
 * onViewCreated runs.
 */
package com.live.fox.ui.rank;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.Rank;

import java.util.List;

import api.ApiHelper;
import base.BaseFragment;
import listener.ItemClickHandler;

public class RankContentFragment extends BaseFragment {

    public RankContentAdapter rankAdapter;

    public RecyclerView recyclerView;
    public List<Rank> ranks;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_view, container, false);
        recyclerView = view.findViewById(R.id.single_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // With no arguments, or no parameters stored under the key, the method returns early, so
        // the list has no adapter and no request is sent.
        if (getArguments() == null) {
            return;
        }
        ParametersEntity parameters = getArguments().getParcelable(ARG_PARAMETER_KEY);
        if (parameters == null) {
            return;
        }
        rankAdapter = new RankContentAdapter(parameters.rankType);
        recyclerView.setAdapter(rankAdapter);
        ApiHelper.requestRankList(parameters.rankType, parameters.period, new RankListCallback(this));
        rankAdapter.setOnItemClickListener(new ItemClickHandler(this, 16));
    }

    static final String ARG_PARAMETER_KEY = "parameters key";

    /**
     * Carries the rank type and period into the fragment through its argument Bundle, so the
     * values are kept when the fragment is recreated.
     */
    public static class ParametersEntity implements Parcelable {
        public int rankType;
        public int period;

        public ParametersEntity() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them, rankType then period; changing
         * one order without the other swaps the two values.
         */
        public ParametersEntity(Parcel in) {
            rankType = in.readInt();
            period = in.readInt();
        }
        
        public static final Creator<ParametersEntity> CREATOR = new Creator<ParametersEntity>() {

            @Override
            public ParametersEntity createFromParcel(Parcel in) {
                return new ParametersEntity(in);
            }

            @Override
            public ParametersEntity[] newArray(int size) {
                return new ParametersEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rankType);
            dest.writeInt(period);
        }
    }
}
