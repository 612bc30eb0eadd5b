package app.ui;

import android.widget.SeekBar;

public class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CallDetailView player;

    public PlayerSeekListener(final CallDetailView player) {
        this.player = player;
    }

    @Override
	public void onStopTrackingTouch(final SeekBar seekBar) 
    {
        player.logger.debug(LogText.decode("") + player.describeState());
        player.logger.debug(LogMessages.decode("") + seekBar + LogText.decode(""));
        if (CallDetailView.isSeekPending(player) && CallDetailView.isStopped(player)) {
            CallDetailView.callResumePlayback(player);
        }
        CallDetailView.setStopped(player, false);

    }

    @Override
	public void onStartTrackingTouch(final SeekBar seekBar)
    {
        player.logger.debug(LogMessages.decode("") + player.describeState());
        player.logger.debug(LogText.decode("") + seekBar + LogMessages.decode(""));

        // set pending seek.
        CallDetailView.setSeekPending(player, true);

        if (player.player != null && player.player.isPlaying()) 
        {
            CallDetailView.setStopped(player, true);
        }

        CallDetailView.callPausePlayback(player);

    }

    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, final boolean fromUser)
    {
        player.logger.debug(LogMessages.decode("") + seekBar + LogText.decode("") + progress + LogMessages.decode("") + fromUser + LogText.decode("") + player.describeState());
        
        if (player.player == null) 
        {
            player.logger.debug(LogMessages.decode(""));
            return;
        }
        
        if (player.player.isPlaying()) {
            CallDetailView.setResumePosition(player, player.player.getCurrentPosition());
            player.logger.debug(LogText.decode("") + CallDetailView.getResumePosition(player) + LogMessages.decode(""));
        }
        
        if (CallDetailView.isSeekPending(player)) 
        {
            CallDetailView.setSeekTarget(player, progress);
        }
    }
}
