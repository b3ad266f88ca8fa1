/*
 * An Android screen that plays one league archery match in a game panel and saves its result.
 * onCreate wires the scoreboard views, builds a Game engine drawn by a GameView, and asks
 * MatchViewModel for the match whose id came in the intent. Three LiveData observers fill the
 * player record and the match, and the teams observer starts the game, which reads both of those.
 * During play, the Game callback writes each score change into the scoreboard and into the shared
 * match object's goals and periods. When the game reports it has finished, the match is saved, the
 * end panel and an ad are shown, and the result link returns the tournament id to the caller.
 */
package com.dalsavia.archeryleague.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalsavia.archeryleague.R;
import com.dalsavia.archeryleague.game.Game;
import com.dalsavia.archeryleague.game.GameCallback;
import com.dalsavia.archeryleague.game.GamePlayer;
import com.dalsavia.archeryleague.main.activity.base.AmdActivity;
import com.dalsavia.archeryleague.main.dev.ad.AdBoard;
import com.dalsavia.archeryleague.main.helper.Firelog;
import com.dalsavia.archeryleague.main.helper.LoadImageHelper;
import com.dalsavia.archeryleague.main.helper.ViewHelper;
import com.dalsavia.archeryleague.main.model.Me;
import com.dalsavia.archeryleague.main.view.CustomDialog;
import com.dalsavia.archeryleague.main.view.Inform;
import com.dalsavia.archeryleague.main.viewmodel.MatchViewModel;
import com.dalsavia.archeryleague.tournament.model.Match;
import com.dalsavia.archeryleague.tournament.model.Period;
import com.dalsavia.archeryleague.tournament.model.Team;
import com.dalsavia.mat.GameView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends AmdActivity
{
	private TextView pause;
	private GameView gameview;
	private FrameLayout gamePanel;
	/**
	 * Set to null once the match is finished or cancelled; finishGame and onBackPressed use that
	 * null to tell a running match from a closed one.
	 */
	private Game game;
	/**
	 * Number of sets per game, read from appData and passed both to the Game engine and to the
	 * simulation of the round's other matches.
	 */
	private int gameSets;
	private TextView roundView;
	private TextView endTitle;
	private TextView homeTeamView;
	private TextView awayTeamView;
	private TextView homeTeamScoreView;
	private TextView awayTeamScoreView;
	private TextView mainSet;
	private TextView mainScore;
	private TextView homeTeamScoreSetOne;
	private TextView awayTeamScoreSetOne;
	private TextView homeTeamScoreSetTwo;
	private TextView awayTeamScoreSetTwo;
	private TextView homeTeamScoreSetThree;
	private TextView awayTeamScoreSetThree;
	private View gameEnd;
	private Me me;
	/**
	 * Shared mutable match: updateScore rewrites its goals and periods on every score change, and
	 * finishGame persists it.
	 */
	private Match match;
	private MatchViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fullscreen, keep the screen on and hide the title
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_game);
		
		// Falls back to 0 when the caller supplied no "id" extra.
		int matchId=getIntent().getIntExtra("id",0);
		gameSets=appData.getGameSets();
		
		pause=findViewById(R.id.pause);
		pause.setOnClickListener(view -> switchPause());
		
		roundView=findViewById(R.id.level_name);		
		homeTeamView=findViewById(R.id.home_team);
		awayTeamView=findViewById(R.id.away_team);
		homeTeamScoreView=findViewById(R.id.home_team_score);
		awayTeamScoreView=findViewById(R.id.away_team_score);
		mainSet=findViewById(R.id.main_set);
		mainScore=findViewById(R.id.main_score);
		
		homeTeamScoreSetOne=findViewById(R.id.home_team_score_set_one);
		homeTeamScoreSetTwo=findViewById(R.id.home_team_score_set_two);
		homeTeamScoreSetThree=findViewById(R.id.home_team_score_set_three);
		awayTeamScoreSetOne=findViewById(R.id.away_team_score_set_one);
		awayTeamScoreSetTwo=findViewById(R.id.away_team_score_set_two);
		awayTeamScoreSetThree=findViewById(R.id.away_team_score_set_three);

		endTitle=findViewById(R.id.end_title);			
		findViewById(R.id.link_end_result).setOnClickListener(view -> endResult());

		gameEnd=findViewById(R.id.game_end);
		gamePanel=findViewById(R.id.game);
		
		gameview=new GameView(this);
		game=new Game(this,gamePanel,gameSets);
		// The engine reports back only through this callback: score changes update the views and
		// the match, and a finished status schedules the end screen.
		game.setCallback(new GameCallback() {
			@Override
			public void updateScore(GamePlayer man,GamePlayer bot) {
				GameActivity.this.updateScore(man,bot);
			}
			
			@Override
			public void updateGameStatus(int status) {
				if(status==Game.STATUS_FINISHED) {
					//wait 1600ms and show the end screen
					Handler handler=new Handler();
					handler.postDelayed(() -> finishGame(),1600);
				}
			}
		});
		
		MatchViewModel.Factory factory=new MatchViewModel.Factory(getApplication());
		viewModel=new ViewModelProvider(this,factory).get(MatchViewModel.class);
		// Observers are registered before findMatch, so the loaded player, match and teams all
		// reach this activity.
		subscribeUi();
		viewModel.findMatch(matchId);
		
		gameview.setEngine(game);
		gamePanel.addView(gameview);
		
		interstitialHolder.init(AdBoard.PLACE_GAME);
		initNativeContainer();
		Firelog.log(this,"G001","Game","Activity");
	}
	
	private void showAd() {
		// Week 0 shows no ad. Weeks divisible by 5 get an interstitial and every other week gets a
		// native ad; for example, week 10 is interstitial and week 7 is native.
		if(me.getWeek()!=0){
			if(me.getWeek()%5==0) {
				interstitialate(AdBoard.PLACE_GAME);
			}else{
				showNative(AdBoard.PLACE_GAME);
			}
		}
	}
	
	/**
	 * man is the user's player and bot the opponent. The board is laid out home then away, so
	 * values are swapped when the user plays away. For example, with man away, man score 2 and bot
	 * score 1, mainScore reads "1 : 2". The active side's team name turns red.
	 */
	private void updateScore(GamePlayer man,GamePlayer bot) {
		if(man.getSide()==GamePlayer.SIDE_HOME) {
			homeTeamScoreView.setText(""+man.getPoints());
			awayTeamScoreView.setText(""+bot.getPoints());
			mainScore.setText(""+man.getScore()+" : "+bot.getScore());
			updateSetViews(man,bot);
			if(man.isActive()) {
				homeTeamView.setTextColor(Color.RED);
				awayTeamView.setTextColor(Color.WHITE);
			}else {
				homeTeamView.setTextColor(Color.WHITE);
				awayTeamView.setTextColor(Color.RED);
			}
			mainSet.setText("set: "+bot.getSet());
		}else if(man.getSide()==GamePlayer.SIDE_AWAY) {
			homeTeamScoreView.setText(""+bot.getPoints());
			awayTeamScoreView.setText(""+man.getPoints());
			mainScore.setText(""+bot.getScore()+" : "+man.getScore());
			updateSetViews(bot,man);
			if(man.isActive()) {
				homeTeamView.setTextColor(Color.WHITE);
				awayTeamView.setTextColor(Color.RED);
			}else {
				homeTeamView.setTextColor(Color.RED);
				awayTeamView.setTextColor(Color.WHITE);
			}
			mainSet.setText("set: "+man.getSet());
		}
		//and update goals on match
		if(man.getId()==match.getTeamAid()){
			match.setTeamAGoals(String.valueOf(man.getScore()));
			match.setTeamBGoals(String.valueOf(bot.getScore()));
					
			updateMatchPeriods(man,bot);			
		}else {
			match.setTeamAGoals(String.valueOf(bot.getScore()));
			match.setTeamBGoals(String.valueOf(man.getScore()));
					
			updateMatchPeriods(bot,man);
		}
	}
	
	/**
	 * Returns early when the match has not loaded, when back-press cancellation has cleared game,
	 * or when an earlier call has already finished the match, so the end screen is built only
	 * once.
	 */
	private void finishGame() {
		if(match==null||game==null){//nothing to finish without a match, or after the match was cancelled
			return;
		}
		
		game.onPause();
		gameview.pause();
		// Clearing both references makes onResume, onPause and onBackPressed skip the engine from
		// here on.
		game=null;
		gameview=null;
		gamePanel.removeAllViews();//remove all controls, buffers
			
		match.setStatus(5);
		// Periods are serialized to JSON into the match's periods string only when at least one
		// set was recorded.
		if(match.getPeriodsList()!=null&&match.getPeriodsList().size()>0){
			Gson gson=new Gson();
			String data=gson.toJson(match.getPeriodsList());
			match.setPeriods(data);
		}
		
		viewModel.updateMatch(match);
		
		//if my team played, play the other matches of the round
		if(match.getTeamAid()==me.getTeamId()||match.getTeamBid()==me.getTeamId()){
			viewModel.playMatchesForRound(match.getTournamentId(),me.getId(),0,gameSets);
		}
		
		//show the result for my team
		match.parseGoals();
		if(match.getaGoals()>match.getbGoals()) {//first team won
			if(match.getTeamAid()==me.getTeamId()) {
				endTitle.setText("You won this match");
				endTitle.setTextColor(getResources().getColor(R.color.green));
			}else if(match.getTeamBid()==me.getTeamId()) {
				endTitle.setText("You lost this match");
				endTitle.setTextColor(getResources().getColor(R.color.red));
			}
		}else if(match.getaGoals()<match.getbGoals()) {//first team lost
			if(match.getTeamAid()==me.getTeamId()) {
				endTitle.setText("You lost this match");
				endTitle.setTextColor(getResources().getColor(R.color.red));
			}else if(match.getTeamBid()==me.getTeamId()) {
				endTitle.setText("You won this match");
				endTitle.setTextColor(getResources().getColor(R.color.green));
			}
		}else {//draw
			endTitle.setText("Match result is draw");
		}
		
		gamePanel.setVisibility(View.GONE);
		gameEnd.setVisibility(View.VISIBLE);
		
		showAd();
	}

	/**
	 * Pairs the two players' set scores by position, stopping at the shorter list. For example,
	 * three sets against two gives two periods. The first argument becomes scoreA. If the first
	 * player has no sets, the match keeps its previous periods list.
	 */
	void updateMatchPeriods(GamePlayer man,GamePlayer bot) {
		if(man.getSets()!=null&&man.getSets().size()>0){
			List<Period> list=new ArrayList<>();
			for(int i=0;i<man.getSets().size();i++)
			{
				if(i<bot.getSets().size()){
					Period period=new Period();
					period.setScoreA(man.getSetByPos(i));
					period.setScoreB(bot.getSetByPos(i));
					list.add(period);
				}
			}
			match.setPeriodsList(list);
		}
	}
	
	/**
	 * Hands the tournament id back with RESULT_OK so the caller can show that tournament's
	 * results.
	 */
	private void endResult() {
		Intent intent=new Intent();
		intent.putExtra("id",match.getTournamentId());
		setResult(RESULT_OK,intent);
		finish();
	}
	
	/**
	 * Only three sets are shown per side. A score of zero or below shows a blank cell, so unplayed
	 * sets stay empty.
	 */
	void updateSetViews(GamePlayer home,GamePlayer away)
	{
		if(home.getSetOne()>0){
			homeTeamScoreSetOne.setText(String.valueOf(home.getSetOne()));
		}else{
			homeTeamScoreSetOne.setText("");
		}
		if(home.getSetTwo()>0){
			homeTeamScoreSetTwo.setText(String.valueOf(home.getSetTwo()));
		}else{
			homeTeamScoreSetTwo.setText("");
		}
		if(home.getSetThree()>0) {
			homeTeamScoreSetThree.setText(String.valueOf(home.getSetThree()));
		}else{
				homeTeamScoreSetThree.setText("");
		}
		
		if(away.getSetOne()>0) {
			awayTeamScoreSetOne.setText(String.valueOf(away.getSetOne()));
		}else{
				awayTeamScoreSetOne.setText("");
		}
		if(away.getSetTwo()>0) {
			awayTeamScoreSetTwo.setText(String.valueOf(away.getSetTwo()));
		}else{
				awayTeamScoreSetTwo.setText("");
		}
		if(away.getSetThree()>0) {
			awayTeamScoreSetThree.setText(String.valueOf(away.getSetThree()));
		}else{
				awayTeamScoreSetThree.setText("");
		}
	}
	
	/**
	 * Does nothing until the match has loaded, and it also reads me, so the player record must be
	 * present. Both rates start at 8. Each is replaced by the rate of whichever of the two teams
	 * has the matching id, and a resolved rate of 0 on either side resets both to 8. For example,
	 * rates 6 and 0 become 8 and 8. A teams list that is null or not exactly two long keeps the
	 * defaults and shows no logos.
	 */
	private void startMatch(List<Team> teams) {
		if(match!=null) {
			float rateA=8f;
			float rateB=8f;
			if(teams!=null&&teams.size()==2) {
				Team t1=teams.get(0);
				Team t2=teams.get(1);
				if(t1.getId()==match.getTeamAid()) {
					rateA=t1.getRate();
					showTeamLogo(t1,findViewById(R.id.home_team_logo_icon),findViewById(R.id.home_team_logo_image));
				}else if(t2.getId()==match.getTeamAid()) {
					rateA=t2.getRate();
					showTeamLogo(t2,findViewById(R.id.home_team_logo_icon),findViewById(R.id.home_team_logo_image));
				}
				if(t1.getId()==match.getTeamBid()) {
					rateB=t1.getRate();
					showTeamLogo(t1,findViewById(R.id.away_team_logo_icon),findViewById(R.id.away_team_logo_image));
				}else if(t2.getId()==match.getTeamBid()) {
					rateB=t2.getRate();
					showTeamLogo(t2,findViewById(R.id.away_team_logo_icon),findViewById(R.id.away_team_logo_image));
				}
				if(rateA==0f||rateB==0f) {
					rateA=rateB=8f;
				}
			}
			//update views with match
			updateMatchViews(match);
			//then start game
			int userSide=0;
			if(match.getTeamAid()==me.getTeamId()) {
				userSide=GamePlayer.SIDE_HOME;
			}else if(match.getTeamBid()==me.getTeamId()) {
				userSide=GamePlayer.SIDE_AWAY;
			}
			game.startGame(userSide,match.getTeamAid(),match.getTeamBid(),rateA,rateB);
		}
	}

	/**
	 * Both logo views are hidden first, so only one ends up visible. The image is used if the team
	 * has a logo and the local file loads; otherwise the text icon is shown.
	 */
	private void showTeamLogo(Team data, TextView logoText, ImageView logoImg) {
		logoText.setVisibility(View.GONE);
		logoImg.setVisibility(View.GONE);
		if (data.getLogo() != null) {
			logoImg.setVisibility(View.VISIBLE);
			LoadImageHelper loadImageHelper = new LoadImageHelper(this);
			boolean hasPic = loadImageHelper.showLocalImg(data.getLogo(), logoImg);
			if (!hasPic) {
				showDefaultImg(data, logoText);
			}
		} else {
			showDefaultImg(data, logoText);
		}
	}

	private void showDefaultImg(Team t, TextView logoText) {
		logoText.setVisibility(View.VISIBLE);
		ViewHelper.setIcon(logoText, t);
	}
	
	private void updateMatchViews(Match match) {
		roundView.setText(getResources().getString(R.string.round)+"  "+match.getRound());
		homeTeamView.setText(match.getTeamA());
		awayTeamView.setText(match.getTeamB());
	}
	
	/**
	 * The label always names the action the next tap will perform, so it reads "resume" while the
	 * game is paused.
	 */
	private void switchPause() {
		if(gameview.isRunning()) {
			gameview.pause();
			pause.setText(getResources().getString(R.string.resume));
		}else {
			gameview.resume();
			pause.setText(getResources().getString(R.string.pause));
		}
	}
	
	/**
	 * All three observers treat LOADING the same as SUCCESS and act on whatever data the resource
	 * carries. A null resource shows a generic error, and ERROR shows the resource's message.
	 */
	private void subscribeUi() {
		viewModel.getMeLiveData().observe(this,resource -> {
			if(resource!=null){
				switch (resource.getStatus()) {
					case LOADING:
					case SUCCESS:
						me=resource.getData();
						break;
					case ERROR:
						Inform.show(GameActivity.this,"Error: "+resource.getMessage());
						break;
					default:
						break;
				}
			}else{
				Inform.show(GameActivity.this,"Error loading data");
			}
		});
		viewModel.getMatch().observe(this,resource -> {
			if(resource!=null){
				switch (resource.getStatus()) {
					case LOADING:
					case SUCCESS:
						match=resource.getData();
						break;
					case ERROR:
						Inform.show(GameActivity.this,"Error: "+resource.getMessage());
						break;
					default:
						break;
				}
			}else{
				Inform.show(GameActivity.this,"Error loading data");
			}
		});
		viewModel.getTeams().observe(this,resource -> {
			if(resource!=null){
				switch (resource.getStatus()) {
					case LOADING:
					case SUCCESS:
						// Runs on every LOADING or SUCCESS emission, so startGame can be called
						// more than once.
						startMatch(resource.getData());
						break;
					case ERROR:
						Inform.show(GameActivity.this,"Error: "+resource.getMessage());
						break;
					default:
						break;
				}
			}else{
				Inform.show(GameActivity.this,"Error loading data");
			}
		});
	}
	
	@Override
	protected void onResume() { 
		super.onResume();
		// gameview is null after finishGame, so resuming the activity on the end screen leaves the
		// game alone.
		if(gameview!=null)   gameview.resume();
	}

	@Override
	protected void onPause() { 
		super.onPause();
		if(gameview!=null)   gameview.pause();
	}

	@Override
	protected void onStop() { 
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// While a match is running, the game is paused and a confirm dialog is shown. After the
		// match has finished, back behaves normally.
		if(game!=null){
			gameview.pause();
			pause.setText(getResources().getString(R.string.resume));
			CustomDialog dialog=new CustomDialog(this);
			dialog.setAlertTitle("Cancel Match?");
			dialog.setAlertMessage("Do you realy want to cancel this match??");
			dialog.setOnApprovedListener(new CustomDialog.OnApprovedListener() {
				@Override
				public void doit(String data) {
					// gameview may have been cleared by finishGame while the dialog was open.
					// finish() is called in either case.
					if(gameview!=null){
						gameview.pause();
						pause.setText(getResources().getString(R.string.resume));
						game=null;
						GameActivity.super.onBackPressed();
					}
					finish();
				}

				@Override
				public void notDoit() {
					// Declining resumes play only if the match did not finish while the dialog was
					// shown.
					if(gameview!=null){
						gameview.resume();
						pause.setText(getResources().getString(R.string.pause));
					}
				}
			});
			dialog.build();
		}else{
			super.onBackPressed();
		}
	}
}
