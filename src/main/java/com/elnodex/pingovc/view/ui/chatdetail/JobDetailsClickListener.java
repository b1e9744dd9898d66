/*
 * On click, opens the job details screen for the job of the current chat room, reached through the
 * view model's participant and that participant's room.
 */
package com.elnodex.pingovc.view.ui.chatdetail;

import android.view.View;

import com.elnodex.pingovc.helper.ActivityNavigator;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.model.RoomModel;

final class JobDetailsClickListener implements View.OnClickListener {
    final ChatDetailsActivity activity;

    JobDetailsClickListener(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParticipantModel participant = this.activity.getViewModel().getParticipant();
        RoomModel room;
        JobModel jobModel;
        // Any missing link in the chain leaves the job null, and the click then has no effect. The
        // link can be the participant, the room or the job.
        if (participant != null && (room = participant.getRoom()) != null) {
            jobModel = room.getJob();
        } else {
            jobModel = null;
        }
        if (jobModel != null) {
            // The job is identified by its alias alone, and the third argument is passed as an
            // empty string.
            ActivityNavigator.Companion.openJobDetails(this.activity, jobModel.getAlias(), "");
        }
    }
}
