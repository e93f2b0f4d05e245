/*
 * A Processing sketch that shows a title image and then, with each left click, moves through
 * eleven animated optical-illusion scenes. Each scene is drawn by its own method from its own
 * state fields, with an explanation image shown under it in a 500x600 window. setup loads all
 * images and sets the starting state for the Hering, Hermann and Sander scenes. draw runs once per
 * frame: it clears the canvas, advances the shared 60-frame counter time and calls the scene
 * chosen by flag. Several scenes change their state only on frames where time is a multiple of 2,
 * 4 or 6, which sets their speed.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class RMOI extends PApplet {
	
	/**
	 * The size of explanation; must match the cases in draw.
	 */
	static final int countEffect = 11;	//エフェクトの種類数
	
	PImage title;							//タイトル画面
	PImage explanation[] = new PImage[countEffect];	//解説画像
	PImage jastrow;
	PImage diamond;
	
	//説明時のエフェクトで使う変数	
	int flag = -1;							//現在の表示
	/**
	 * In each two-element array, index 0 is the animated value and index 1 is its step of +1 or
	 * -1, which flips sign when the value reaches a bound.
	 */
	int flag0_circleSize[] = {30, 1};		//Ebbinghaus
	int flag1_lineSlope[] = {90, 1};		//Muller
	static final int flag1_lineLength = 9;
	int flag2_circleSize[] = {30, 1};		//Delboeuf
	int flag3_blackBoxX[] = {10, 1};		//Café Wall
	/**
	 * There are 39 line positions; Hering draws each from (0, y) to (width, 500 - y), so every
	 * line passes through (250, 250).
	 */
	int flag4_lineY[] = new int[39];		//Hering
	int flag4_lineDY[] = new int[39];
	int flag5_angle[] = {180, 1};			//Zollner
	static final int flag5_lineLength = 20;
	/**
	 * Only the first flag6_lineNum entries are set by setup and moved by Hermann.
	 */
	int flag6_lineX[] = new int[10];		//Hermann
	int flag6_lineDX[] = new int[10];
	int flag6_lineY[] = new int[10];
	int flag6_lineDY[] = new int[10];
	static final int flag6_lineNum = 5;
	int flag7_circleSize = 50;				//Ehrenstein
	/**
	 * Holds one bottom-edge offset per parallelogram in Sander: 2 columns by 6 rows, at index 2 *
	 * (y / 80) + (x / 200).
	 */
	int flag8_underlineX[] = new int[12];	//Sander
	int flag8_underlineDX[]	= new int[12];
	int flag9_time = 0;						//Jastrow
	int flag10_place = 0;					//Diamond
	int time = 0;			//パラメータ変化用の変数
	/**
	 * Toggled by multiplying by -1. While it is -1, draw skips clearing and redrawing, so the last
	 * frame stays on screen.
	 */
	int pauseFlag = 1;						//1:動く、-1:止まる（右クリックで切替え）
	
	/**
	 * Shared loop variables reused by setup and by every scene method.
	 */
	int x, y;
	
	//初期化
	public void setup() {
		size(500, 600);
		 
		title = loadImage("RMOI_title.png");
		explanation[0] = loadImage("flag0.png");
		explanation[1] = loadImage("flag1.png");
		explanation[2] = loadImage("flag2.png");
		explanation[3] = loadImage("flag3.png");
		explanation[4] = loadImage("flag4.png");
		explanation[5] = loadImage("flag5.png");
		explanation[6] = loadImage("flag6.png");
		explanation[7] = loadImage("flag7.png");
		explanation[8] = loadImage("flag8.png");
		explanation[9] = loadImage("flag9.png");
		explanation[10] = loadImage("flag10.png");
		jastrow = loadImage("jastrow.png");
		diamond = loadImage("diamond.png");
		
		//Heringの錯視
		for (y = 0; y < 39; ++y) {
			// All lines start at the centre height of 250.
			flag4_lineY[y] = 250;
			if (y < 19) {
				flag4_lineDY[y] = y + 1;
			} else {
				flag4_lineDY[y] = y - 38;
			}
		}
		
		//Hermannの格子錯視
		for (y = 0; y < flag6_lineNum; ++y) {
			// The vertical lines take an x in [0, width), and the horizontal ones below take a y
			// in that same range.
			flag6_lineX[y] = (int)random(width);
			// (int)random(2) is 0 or 1, so the speed is 1 or 2; a coin flip then picks the sign.
			flag6_lineDX[y] = (int)random(2) + 1;
			if (random(1) > 0.5) {
				flag6_lineDX[y] *= -1;
			}
			flag6_lineY[y] = (int)random(width);
			flag6_lineDY[y] = (int)random(2) + 1;
			if (random(1) > 0.5) {
				flag6_lineDY[y] *= -1;
			}
		}
		
		//Sander's Parallelogram錯視
		for (y = 0; y < 12; ++y) {
			// The starting offsets step by 6 from -36 to 30 across the twelve parallelograms.
			flag8_underlineX[y] = -36 + 6 * y;
			flag8_underlineDX[y] = 1;
			if (random(1) > 0.5) {
				flag8_underlineDX[y] *= -1;
			}
		}
		
		background(255);
	}
	
	
	//エフェクト動作、画像表示
	public void draw() {
		if (pauseFlag == 1) {
			fill( 255, 255, 255 );         
			// The white rectangle also covers the explanation strip at y >= 500, so nothing from
			// the last frame is left.
			rect( -1, -1, width+1, height+1 );
			
			// time cycles through 0 to 59, and the scene methods gate their updates with time % n.
			time = (time + 1) % 60;
			switch (flag) {
				case -1:	//タイトル画面表示
					image(title, 0, 0);
					break;
				case 0:		//Ebbinghaus
					Ebbinghaus();
					break;
				case 1:		//Müller-Lyer
					Muller();
					break;
				case 2:		//Delboeuf
					Delboeuf();
					break;
				case 3:		//Café Wall
					CafeWall();
					break;
				case 4:		//Hering
					Hering();
					break;
				case 5:		//Zöllner
					Zollner();
					break;
				case 6:		//Hermann
					Hermann();
					break;
				case 7:		//Ehrenstein
					Ehrenstein();
					break;
				case 8:		//Sander
					Sander();
					break;
				case 9:		//Jastrow
					Jastrow();
					break;
				case 10:	//Diamond
					Diamond();
					break;
				}
		}
		// The explanation is drawn even while paused, below the 500-pixel scene area.
		if (flag != -1) {	//説明文表示
			image(explanation[flag], 0, 500);
		}
	}
	
	
	//Diamond
	public void Diamond() {
		// A counter from 0 to 299 shifts the tiling by that fraction of one tile, moving
		// diagonally. At 300 the shift equals a whole tile, so the wrap back to 0 is seamless.
		flag10_place = (flag10_place + 1) % 300;
		
		// Stepping by width - 1 makes tiles overlap by one pixel. The second image, offset by half
		// a tile, fills the gaps in a staggered lattice.
		for (x = -80; x < width; x += (diamond.width - 1)) {
			for (y = -280; y < width; y += (diamond.height - 1)) {
				image(diamond, diamond.width * (flag10_place / 300.0f) + x, diamond.height * (flag10_place / 300.0f) + y);
				image(diamond, diamond.width * (flag10_place / 300.0f) + x + diamond.width / 2, diamond.height * (flag10_place / 300.0f) + y + diamond.height / 2);
			}
		}
	}
	
	//Jastrow's fallacy
	public void Jastrow() {
		// Over 60 frames every image moves by (18, 45), which is exactly the spacing between
		// consecutive copies, so the wrap to 0 looks continuous. There are five diagonal columns
		// 150 px apart.
		flag9_time = (flag9_time + 1) % 60;
		
		for (x = 0; x < 20; ++x) {
			image(jastrow, 18 * (flag9_time / 60.0f) + x * 18 - 250, 45 * (flag9_time / 60.0f) + x * 45 - 150);
			image(jastrow, 18 * (flag9_time / 60.0f) + x * 18 - 100, 45 * (flag9_time / 60.0f) + x * 45- 150);
			image(jastrow, 18 * (flag9_time / 60.0f) + x * 18 + 50, 45 * (flag9_time / 60.0f) + x * 45 - 150);
			image(jastrow, 18 * (flag9_time / 60.0f) + x * 18 + 200, 45 * (flag9_time / 60.0f) + x * 45- 150);
			image(jastrow, 18 * (flag9_time / 60.0f) + x * 18 + 350, 45 * (flag9_time / 60.0f) + x * 45 - 150);
		}
	}
	
	//Sander's Parallelogram
	public void Sander() {
		// Every 6th frame each offset moves by 1. The direction flips only after passing ±40, so
		// offsets range from -41 to 41.
		if (time % 6 == 0) {
			for (y = 0; y < 12; ++y) {
				flag8_underlineX[y] += flag8_underlineDX[y];
				if (flag8_underlineX[y] > 40) {
					flag8_underlineDX[y] = -1;
				} else if (flag8_underlineX[y] < -40) {
					flag8_underlineDX[y] = 1;
				}
			}
		}
		
		stroke(0, 0, 255);
		// The blue zigzags have a 30 px amplitude; the upper three rows open downward and the
		// lower three upward.
		for (y = 25; y < 250; y += 80) {
			line(100, y, 150, y + 30);
			line(150, y + 30, 200, y);
			line(300, y, 350, y + 30);
			line(350, y + 30, 400, y);
		}
		for (y = 275; y < 500; y += 80) {
			line(100, y + 30, 150, y);
			line(150, y, 200, y + 30);
			line(300, y + 30, 350, y);
			line(350, y, 400, y + 30);
		}
		
		stroke(0, 0, 0);
		for (y = 25; y < 250; y += 80) {
			for (x = 100; x < 400; x += 200) {
				line(x, y, x + 100, y);
				// Each parallelogram has a fixed 100 px top edge, a bottom edge shifted by the
				// offset, two sides joining them, and an inner diagonal to the midpoint. For
				// example, y = 105 and x = 300 give index 2 * 1 + 1 = 3.
				line(x + flag8_underlineX[2 * (y / 80) + (x / 200)], y + 30, x + 100 + flag8_underlineX[2 * (y / 80) + (x / 200)], y + 30);
				line(x, y, x + flag8_underlineX[2 * (y / 80) + (x / 200)], y + 30);
				line(x + 100, y, x + 100 + flag8_underlineX[2 * (y / 80) + (x / 200)], y + 30);
				line(x + 50 - flag8_underlineX[2 * (y / 80) + (x / 200)], y, x + 50, y + 30);
			}
		}
		for (y = 275; y < 500; y += 80) {
			for (x = 100; x < 400; x += 200) {
				line(x, y + 30, x + 100, y + 30);
				// Mirrored vertically: the fixed edge is at y + 30, and the shifted edge is at y.
				// Rows 275, 355 and 435 use indices 6 to 11.
				line(x + flag8_underlineX[2 * (y / 80) + (x / 200)], y, x + 100 + flag8_underlineX[2 * (y / 80) + (x / 200)], y);
				line(x, y + 30, x + flag8_underlineX[2 * (y / 80) + (x / 200)], y);
				line(x + 100, y + 30, x + 100 + flag8_underlineX[2 * (y / 80) + (x / 200)], y);
				line(x + 50 - flag8_underlineX[2 * (y / 80) + (x / 200)], y + 30, x + 50, y);
			}
		}
	}
	
	
	//Ehrenstein
	public void Ehrenstein() {
		strokeWeight(5);
		line(100, 250, 250, 100);
		line(400, 250, 250, 100);
		line(400, 250, 250, 400);
		line(100, 250, 250, 400);
		
		strokeWeight(3);
		noFill();
		// Cycles the base diameter 50, 51, ..., 59 and then back to 50. Because circles are spaced
		// 10 apart, the wrap looks like steady expansion.
		flag7_circleSize = 50 + (flag7_circleSize + 1) % 10;
		for (x = 0; x < 400; x += 10) {
			ellipse(250, 250, flag7_circleSize + x, flag7_circleSize + x);
		}
		// Restores the stroke weight of 1 that the other scenes assume.
		strokeWeight(1);
	}
	
	
	//Hermann
	public void Hermann() {
		fill( 0, 0, 0 );         
		// Paints the whole canvas black; the next frame's clear in draw sets fill back to white.
		rect( -1, -1, width+1, height+1 ); 
		stroke(255, 255, 255);
		strokeWeight(10);
		
		for (x = 0; x < flag6_lineNum; ++x) {
			flag6_lineX[x] += flag6_lineDX[x];
			// Hitting an edge clamps the line to that edge and gives it a new random speed of 1 or
			// 2 pointing back inward.
			if (flag6_lineX[x] < 0) {
				flag6_lineX[x] = 0;
				flag6_lineDX[x] = (int)random(2) + 1;
			} else if (flag6_lineX[x] > width) {
				flag6_lineX[x] = width;
				flag6_lineDX[x] = (((int)random(2)) + 1) * -1;
			}
			line(flag6_lineX[x], 0, flag6_lineX[x], height);
			
			flag6_lineY[x] += flag6_lineDY[x];
			if (flag6_lineY[x] < 0) {
				flag6_lineY[x] = 0;
				flag6_lineDY[x] = (int)random(2) + 1;
			} else if (flag6_lineY[x] > width) {
				flag6_lineY[x] = width;
				flag6_lineDY[x] = (((int)random(2)) + 1) * -1;
			}
			line(0, flag6_lineY[x], width, flag6_lineY[x]);
		}
		stroke(0, 0, 0);
		strokeWeight(1);
	}
	
	
	//Zollner
	public void Zollner() {
		strokeWeight(3);
		// Every 2nd frame the angle steps by 1. Starting at 180 going up, it flips at 240 and
		// again at 120, so it swings between 120 and 240 degrees.
		if (time % 2 == 0) {
			flag5_angle[0] += flag5_angle[1];
			if (flag5_angle[0] % 120 == 0) {
				flag5_angle[1] *= -1;
			}
		}
		for (y = 25; y < 500; y += 50) {
			line(0, y, width, y);
			for (x = -20; x < 540; x += 20) {
				// Even rows use angle a and odd rows use 180 - a, so the 40 px hatches lean
				// opposite ways on neighbouring rows.
				if ((y / 50) % 2 == 0) {
					line(flag5_lineLength * cos(flag5_angle[0] * PI / 180) + x, flag5_lineLength * sin(flag5_angle[0] * PI / 180) + y, flag5_lineLength * cos((flag5_angle[0] + 180) * PI / 180) + x, flag5_lineLength * sin((flag5_angle[0] + 180) * PI / 180) + y);
				} else {
					line(flag5_lineLength * cos((180 - flag5_angle[0]) * PI / 180) + x, flag5_lineLength * sin((180 - flag5_angle[0]) * PI / 180) + y, flag5_lineLength * cos((180 - flag5_angle[0] + 180) * PI / 180) + x, flag5_lineLength * sin((180 - flag5_angle[0] + 180) * PI / 180) + y);
				}
			}	
		
		}
		strokeWeight(1);
		
	}
	
	
	//Hering
	public void Hering() {
		stroke(0, 0, 255);
		strokeWeight(1);
		for (y = 0; y < 39; ++y) {
			// On update frames each line moves by its own step, so lines farther from index 18 or
			// 19 move more slowly.
			if (time % 4 == 0) {
				flag4_lineY[y] += flag4_lineDY[y];
				if ((flag4_lineY[18] > 1500) || (flag4_lineY[18] < -1000)) {
					flag4_lineDY[y] *= -1;
				}
			}
			if ((y != 18) && (y != 19)) {
				line(0, flag4_lineY[y], width, 250 - (flag4_lineY[y] - 250));
			}
		}
		
		stroke(255, 0, 0);
		strokeWeight(3);
		// Two red verticals at equal distance from the centre x of 250.
		line(210, 0, 210, height);
		line(290, 0, 290, height);
		stroke(0, 0, 0);
		strokeWeight(1);
	}
	
	
	//Café Wall
	public void CafeWall() {
		fill(0, 0, 0);
		stroke(120, 120, 120);
		strokeWeight(1);
		
		if (time % 4 == 0) {
			flag3_blackBoxX[0] += flag3_blackBoxX[1];
			
			// Every 4th frame the offset moves by 1. Starting at 10 it rises to 23, flips, falls
			// to 2 and flips again.
			if ((flag3_blackBoxX[0] == 2) || (flag3_blackBoxX[0] == 23)) {
				flag3_blackBoxX[1] *= -1;
			}
		}
		for (y = 0; y < 500; y += 25) {
			for (x = 0; x < 550; x += 50) {
				// Even rows shift right by the offset and odd rows by 25 - offset, so neighbouring
				// rows slide in opposite directions. The loop runs to x < 550 to cover the shift.
				if ((y / 25) % 2 == 0) {
					rect(x + flag3_blackBoxX[0], y, 25, 25);
				} else {
					rect(x + 25 - flag3_blackBoxX[0], y, 25, 25);
				}
			}
			line(0, y, width, y);
		}		
	}
	
	
	//Delboeuf
	public void Delboeuf() {
		if (time % 6 == 0) {
			flag2_circleSize[0] += flag2_circleSize[1];
			// Every 6th frame the ring diameter steps by 1 between 30 and 70.
			if ((flag2_circleSize[0] == 70) || (flag2_circleSize[0] == 30)) {
				flag2_circleSize[1] *= -1;
			}
		}
		for (x = 30; x < width; x += 55) {
			for (y = 30; y < width; y += 55) {
				// Checkerboard parity gives alternate cells opposite rings: at 30 one set is 31
				// and the other 70. The black dot is always 25.
				if ((x / 55 + y / 55) % 2 == 0) {
					fill(0, 0, 0);
					ellipse(x, y, 25, 25);
					noFill();
					ellipse(x, y, flag2_circleSize[0] + 1, flag2_circleSize[0] + 1);
				} else {
					fill(0, 0, 0);
					ellipse(x, y, 25, 25);
					noFill();
					ellipse(x, y, 100 - flag2_circleSize[0], 100 - flag2_circleSize[0]);
				}
			}
		}
	}
	
	
	//Müller-Lyer
	public void Muller() {
		//x,yは始点
		int i = 0;
		
		// Changes every frame with no time gate, swinging between 30 and 150 degrees from a start
		// of 90.
		flag1_lineSlope[0] += flag1_lineSlope[1];
		if ((flag1_lineSlope[0] == 150) || (flag1_lineSlope[0] == 30)) {
			flag1_lineSlope[1] *= -1;
		}
		
		for (y = 20; y < width; y += 20) {
			for (x = 20; x < width - 20; x += 70) {
				// i alternates with each arrow. A row has 7 arrows, an odd number, so consecutive
				// rows start on opposite values and form a checkerboard.
				i = (i + 1) % 2;
				line(x, y, x + 40, y);
				if (i == 0) {
					// With a = 30, the left fins point right and the right fins point left, giving
					// <—>; the other branch swaps the fin angles to give >—<.
					line(x, y, x + flag1_lineLength * cos(flag1_lineSlope[0] * PI / 180), y + flag1_lineLength * sin(flag1_lineSlope[0] * PI / 180));
					line(x, y, x + flag1_lineLength * cos(flag1_lineSlope[0] * PI / 180), y - flag1_lineLength * sin(flag1_lineSlope[0] * PI / 180));
					line(x + 40, y, x + 40 + flag1_lineLength * cos((180 - flag1_lineSlope[0]) * PI / 180), y + flag1_lineLength * sin((180 - flag1_lineSlope[0]) * PI / 180));
					line(x + 40, y, x + 40 + flag1_lineLength * cos((180 - flag1_lineSlope[0]) * PI / 180), y - flag1_lineLength * sin((180 - flag1_lineSlope[0]) * PI / 180));
				} else {
					line(x, y, x + flag1_lineLength * cos((180 - flag1_lineSlope[0]) * PI / 180), y + flag1_lineLength * sin((180 - flag1_lineSlope[0]) * PI / 180));
					line(x, y, x + flag1_lineLength * cos((180 - flag1_lineSlope[0]) * PI / 180), y - flag1_lineLength * sin((180 - flag1_lineSlope[0]) * PI / 180));
					line(x + 40, y, x + 40 + flag1_lineLength * cos(flag1_lineSlope[0] * PI / 180), y + flag1_lineLength * sin(flag1_lineSlope[0] * PI / 180));
					line(x + 40, y, x + 40 + flag1_lineLength * cos(flag1_lineSlope[0] * PI / 180), y - flag1_lineLength * sin(flag1_lineSlope[0] * PI / 180));
				}
			}
		}
	}
	
	
	//Ebbinghaus
	public void Ebbinghaus() {
		if (time % 2 == 0) {
			flag0_circleSize[0] += flag0_circleSize[1];
			// Every 2nd frame s steps by 1 between 10 and 49, starting at 30.
			if ((flag0_circleSize[0] == 49) || (flag0_circleSize[0] == 10)) {
				flag0_circleSize[1] *= -1;
			}			
		}
		ellipse(125, 250, 30, 30);
		// Six circles of diameter 1.5s are placed at 60 degree steps, 2s + 5 from the centre. At s
		// = 49 that is distance 103 and diameter 73.5.
		ellipse(125 + (flag0_circleSize[0] * 2 + 5) * cos(PI / 3), 250 + (flag0_circleSize[0] * 2 + 5) * sin(PI / 3), flag0_circleSize[0] * 1.5f, flag0_circleSize[0] * 1.5f);
		ellipse(125 + (flag0_circleSize[0] * 2 + 5) * cos(PI * 2 / 3), 250 + (flag0_circleSize[0] * 2 + 5) * sin(PI * 2 / 3), flag0_circleSize[0] * 1.5f, flag0_circleSize[0] * 1.5f);					
		ellipse(125 + (flag0_circleSize[0] * 2 + 5) * cos(PI), 250 + (flag0_circleSize[0] * 2 + 5) * sin(PI), flag0_circleSize[0] * 1.5f, flag0_circleSize[0] * 1.5f);
		ellipse(125 + (flag0_circleSize[0] * 2 + 5) * cos(PI * 4 / 3), 250 + (flag0_circleSize[0] * 2 + 5) * sin(PI * 4 / 3), flag0_circleSize[0] * 1.5f, flag0_circleSize[0] * 1.5f);
		ellipse(125 + (flag0_circleSize[0] * 2 + 5) * cos(PI * 5 / 3), 250 + (flag0_circleSize[0] * 2 + 5) * sin(PI * 5 / 3), flag0_circleSize[0] * 1.5f, flag0_circleSize[0] * 1.5f);
		ellipse(125 + (flag0_circleSize[0] * 2 + 5) * cos(0), 250 + (flag0_circleSize[0] * 2 + 5) * sin(0), flag0_circleSize[0] * 1.5f, flag0_circleSize[0] * 1.5f);
		
		
		ellipse(375, 250, 30, 30);
		// The right group uses 60 - s, from 11 to 50. At s = 49 its circles are at distance 27
		// with diameter 16.5, so when the left group is large the right one is small.
		ellipse(375 + (((60 - flag0_circleSize[0]) * 2 + 5) * cos(PI / 3)), 250 + (((60 - flag0_circleSize[0]) * 2 + 5) * sin(PI / 3)), (60 - flag0_circleSize[0]) * 1.5f, (60 - flag0_circleSize[0]) * 1.5f);
		ellipse(375 + (((60 - flag0_circleSize[0]) * 2 + 5) * cos(PI * 2 / 3)), 250 + (((60 - flag0_circleSize[0]) * 2 + 5) * sin(PI * 2 / 3)), (60 - flag0_circleSize[0]) * 1.5f, (60 - flag0_circleSize[0]) * 1.5f);					
		ellipse(375 + (((60 - flag0_circleSize[0]) * 2 + 5) * cos(PI)), 250 + (((60 - flag0_circleSize[0]) * 2 + 5) * sin(PI)), (60 - flag0_circleSize[0]) * 1.5f, (60 - flag0_circleSize[0]) * 1.5f);
		ellipse(375 + (((60 - flag0_circleSize[0]) * 2 + 5) * cos(PI * 4 / 3)), 250 + (((60 - flag0_circleSize[0]) * 2 + 5) * sin(PI * 4 / 3)), (60 - flag0_circleSize[0]) * 1.5f, (60 - flag0_circleSize[0]) * 1.5f);
		ellipse(375 + (((60 - flag0_circleSize[0]) * 2 + 5) * cos(PI * 5 / 3)), 250 + (((60 - flag0_circleSize[0]) * 2 + 5) * sin(PI * 5 / 3)), (60 - flag0_circleSize[0]) * 1.5f, (60 - flag0_circleSize[0]) * 1.5f);
		ellipse(375 + (((60 - flag0_circleSize[0]) * 2 + 5) * cos(0)), 250 + (((60 - flag0_circleSize[0]) * 2 + 5) * sin(0)), (60 - flag0_circleSize[0]) * 1.5f, (60 - flag0_circleSize[0]) * 1.5f);
	}

	
	//タイトルからエフェクトへ切り替え、エフェクト切り替え、ポーズ
	public void mousePressed() {
		// A left click always unpauses. It goes from the title to scene 0, then wraps from 10 to 0
		// without returning to the title.
		if (mouseButton == LEFT) {
			pauseFlag = 1;
			if (flag == -1) {
				flag = 0;	//エフェクト0から
			} else {
				flag = (flag + 1) % countEffect;
			}
		} else if (mouseButton == RIGHT) {
			pauseFlag *= -1;
		}
	}
	
	
	//mainメソッド
	public static void main(String[] args) {
		// PApplet.main expects the sketch class name first, so the class name is placed ahead of
		// the command-line arguments.
		String[] conf = { "RMOI" };
		if (args != null) {
			PApplet.main(concat(conf, args));
		} else {		
			PApplet.main(conf);
		}
	}
}
