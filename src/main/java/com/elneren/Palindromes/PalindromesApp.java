/*
 * Displays palindromes from four raw text files, one category at a time, with a category list, a
 * flipper between two views and an ad banner. The fields category and palindromeNumber are the
 * shared state. onCreate and the random, next and previous buttons change them, then call
 * checkPalindromeNumber to keep the number in range before readPalindrome scans the matching file
 * and puts one entry into text. A list click sets entry 1 and reads directly. Each handler keeps
 * the icon and label in step with category through its own if-chain, and the email button passes
 * the text on screen to a send chooser.
 */
package com.elneren.Palindromes;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.StringTokenizer;

/**
 * List activity that shows palindromes by category. category (0 Names, 1 Phrases, 2 Places, 3
 * Words) picks the raw file and icon, and palindromeNumber is the 1-based entry shown from that file.
 */
public class PalindromesApp  extends ListActivity{

	/**
	 * Holds the views that showButton and hideButton move between with showNext and showPrevious.
	 */
	private ViewFlipper flipper; 
	
    private Button hideButton, showButton,nextButton,previousButton,randomButton,emailButton; 
    /**
     * Scroll container for the palindrome text; handlers that load a new entry scroll it back to
     * the top.
     */
    private ScrollView sv;
	private TextView text,categoryText;
	
	/**
	 * 1-based entry index within the current category. Handlers that change it pass it through
	 * checkPalindromeNumber before readPalindrome, except where it is set straight to 1, which is
	 * within every cap.
	 */
	private int palindromeNumber;
	
	/**
	 * Ranges over 0 to 3, from nextInt(4) or the clicked row position, and selects the raw file,
	 * icon and label together.
	 */
	private int category; 
	
	/**
	 * Backs the list rows with the four Quotes built by getCategories.
	 */
	private LawsAdapter m_adapter;
	private ArrayList<Quotes> categories = null;
	
	private AdView example_adview;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature to run before content is added, so it has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.main);

        categories = new ArrayList<Quotes>();
        getCategories();
       	
        // getCategories assigns a new list to categories, so the adapter has to be built after it to
        // hold the filled list.
        this.m_adapter = new LawsAdapter(this, R.layout.row, categories);
        setListAdapter(this.m_adapter);
        
		// Look up the AdView 
		AdView adView = (AdView)this.findViewById(R.id.adView); 

		// Initiate a generic request to load it with an ad 
		AdRequest adRequest = new AdRequest.Builder().build(); 
		adView.loadAd(adRequest);
		
		
    	flipper = (ViewFlipper) findViewById(R.id.flipper);
    	 

    	emailButton = (Button) findViewById(R.id.ButtonEmailSMS);
    	
        hideButton = (Button) findViewById(R.id.Button01); 
        showButton = (Button) findViewById(R.id.Button02); 
        randomButton = (Button) findViewById(R.id.Button05);
        previousButton = (Button) findViewById(R.id.Button03);
        nextButton = (Button) findViewById(R.id.Button04);
        
        sv = (ScrollView) findViewById(R.id.ScrollView01);
    	text = (TextView) findViewById(R.id.TextView02);
    	categoryText = (TextView) findViewById(R.id.TextView01);
    	
    	ImageView icon2 = ((ImageView) findViewById(R.id.ImageView01));
    	icon2.setImageResource(R.drawable.names);

    	
    	// Starting values that the random draw below replaces. The label set here stays at Names,
    	// whatever category is drawn, until the show button or a list click rewrites it.
    	palindromeNumber=1;
    	category=0;
    	categoryText.setText("Current categrory: Names");
    	
    	Date d1 = new Date();
    	// Seeded with the current time in milliseconds, so the start-up category and entry vary
    	// between launches.
    	Random generator = new Random(d1.getTime());
    	
    	category=generator.nextInt(4);
    	
    	// The number drawn here does not last: checkPalindromeNumber(true) replaces it with one inside the
    	// chosen category's range.
    	palindromeNumber=generator.nextInt(200);
    	
    	checkPalindromeNumber(true);
    	
    	// Runs after checkPalindromeNumber so the file is scanned with an in-range entry number.
    	readPalindrome();
    	
    	// Icon index order matches category: 0 Names, 1 Phrases, 2 Places, 3 Words.
    	if (category==0){
    		icon2.setImageResource(R.drawable.names);
    	}
    	else if(category==1){
    		icon2.setImageResource(R.drawable.phrases);
    	}
    	else if(category==2){
    		icon2.setImageResource(R.drawable.places);
    	}
    	else if(category==3){
    		icon2.setImageResource(R.drawable.words);
    	}

    	
		// Asks the list to redraw its rows from categories.
		m_adapter.notifyDataSetChanged();	
    	
    	       
        //	Show palindromes Button
    	
        showButton.setOnClickListener(new OnClickListener() { 
       	 public void onClick(View v) { 

       		// Slides in from the right and out to the left for showNext. hideButton uses the mirrored
       		// pair for showPrevious.
       		flipper.setInAnimation(inFromRightAnimation());
       		 flipper.setOutAnimation(outToLeftAnimation());

       		 
       		 flipper.showNext(); 
       		 
        		// Refreshes the label from category, which also corrects the Names label that
        		// onCreate left in place.
        		if (category==0){
        			categoryText.setText("Current categrory: Names");
        		}
        		else if (category==1){
        			categoryText.setText("Current categrory: Phrases");
        		}
        		else if (category==2){
        			categoryText.setText("Current categrory: Places");
        		}
        		else if (category==3){
        			categoryText.setText("Current categrory: Words");
        		}
       		 
        	} 
        }); 
        
        
      //	Show a random palindrome button
        randomButton.setOnClickListener(new OnClickListener() { 
          	 // Draws a new category and entry, loads the text, then syncs the icon and label with
          	 // the new category.
          	 public void onClick(View v) { 
          		 
          		Date d1 = new Date();
          		Random generator = new Random(d1.getTime());
          		// Picks a category from 0 to 3, then checkPalindromeNumber(true) draws an entry within that
          		// category's range.
          		category=generator.nextInt(4);
          		
          		palindromeNumber=generator.nextInt(200);
          		
       	    	checkPalindromeNumber(true);
       	    	
       	    	readPalindrome();
                	
       	    	ImageView icon2 = ((ImageView) findViewById(R.id.ImageView01));    	
	          	 if (category==0){
	        		icon2.setImageResource(R.drawable.names);
	        		categoryText.setText("Current categrory: Names");
	        	}
	        	else if(category==1){
	        		icon2.setImageResource(R.drawable.phrases);
	        		categoryText.setText("Current categrory: Phrases");
	        	}
	        	else if(category==2){
	        		icon2.setImageResource(R.drawable.places);
	        		categoryText.setText("Current categrory: Places");
	        	}
	        	else if(category==3){
	        		icon2.setImageResource(R.drawable.words);
	        		categoryText.setText("Current categrory: Words");
	        	}
	        // Scrolls back to the top so the new entry starts in view after a long previous one.
	        sv.fullScroll(ScrollView.FOCUS_UP);
     
           	
           } 
           }); 
    
    
        
        //	Hide palindromes Button
    	
        hideButton.setOnClickListener(new OnClickListener() { 
          	 // Returns to the previous flipper child and sets the icon again to match the current
          	 // category.
          	 public void onClick(View v) { 

               flipper.setInAnimation(inFromLeftAnimation());
               flipper.setOutAnimation(outToRightAnimation());
          		 flipper.showPrevious(); 
          		    ImageView icon2 = ((ImageView) findViewById(R.id.ImageView01));    	 
          		 	 if (category==0){
          		 		icon2.setImageResource(R.drawable.names);
          		 	}
          		 	else if(category==1){
	          		 	icon2.setImageResource(R.drawable.phrases);
		        	}
		        	else if(category==2){
		        		icon2.setImageResource(R.drawable.places);
		        	}
		        	else if(category==3){
		        		icon2.setImageResource(R.drawable.words);
		        	}
          	} 
          }); 
          
      //	Satrt E-mail application button
        emailButton.setOnClickListener(new OnClickListener() { 
          	 public void onClick(View v) { 

          		 sendEmail();
                 
          	 } 
          	});
          
        //	show next palindrome
        nextButton.setOnClickListener(new OnClickListener() { 
         	 public void onClick(View v) { 
         		 // Stepping past the category's last entry wraps to 1 in checkPalindromeNumber, for example
         		 // Names 9 becomes 10 and then 1.
         		 palindromeNumber=palindromeNumber+1;
         	 	// Only the upper cap can be hit here because the number only grew.
         	 	checkPalindromeNumber(false);
         		readPalindrome();
         				        		

         				sv.fullScroll(ScrollView.FOCUS_UP);
         				
         
         	} 
         });
          
        //	show previous palindrome
        previousButton.setOnClickListener(new OnClickListener() { 
          	 public void onClick(View v) { 
          		// Unlike next, stepping back stops at entry 1 instead of wrapping to the
          		// category's last entry.
          		if (palindromeNumber!=1){
          			palindromeNumber=palindromeNumber-1;
         			checkPalindromeNumber(false);
         			readPalindrome();
         			
            		sv.fullScroll(ScrollView.FOCUS_UP);

         		}
          		
          	} 
          }); 
          
      
    }
        
    
	
	/**
	 * Builds a plain-text ACTION_SEND intent with a fixed subject, one recipient entry taken from
	 * mailto, and the palindrome now shown in text as the body.
	 */
	protected void sendEmail() {

		String mailto = "";
		String[] mailtoStrings=new String[1];
		mailtoStrings[0]=mailto;
		
	  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

	    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, mailtoStrings);
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Palindromes!");
	    String bodyText=text.getText().toString();
	    
    	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, bodyText);
	    
	    emailIntent.setType("text/plain");

	    // createChooser lets the user pick the sending app each time.
	    startActivity(Intent.createChooser(emailIntent, "SendMessage"));
	    
	    }
	
	  @Override
	    protected void onListItemClick(ListView l, View v, int position, long id) {
	    super.onListItemClick(l, v, position, id);

	        // Row position equals the category index because getCategories adds Names, Phrases, Places
	        // and Words in that order.
	        category=position;
	        ImageView icon2 = ((ImageView) findViewById(R.id.ImageView01));

   		if (category==0){
   			categoryText.setText("Current categrory: Names");
   			icon2.setImageResource(R.drawable.names);
   		}
   		else if (category==1){
   			categoryText.setText("Current categrory: Phrases");
   			icon2.setImageResource(R.drawable.phrases);
   		}
   		else if (category==2){
   			categoryText.setText("Current categrory: Places");
   			icon2.setImageResource(R.drawable.places);
   		}
   		else if (category==3){
   			categoryText.setText("Current categrory: Words");
   			icon2.setImageResource(R.drawable.words);
   		}
	        
   		palindromeNumber=1;
		readPalindrome();
	    }
	
    /**
     * Loads entry palindromeNumber of the current category into text. An entry starts at a "P:" token
     * and runs to the next one. Its words are rejoined with single spaces, and each source line
     * ends with a newline.
     */
    public  void readPalindrome(){ 
          	 
    	// Counts the P: markers passed so far. Tokens are gathered only once this count reaches
    	// palindromeNumber-1.
    	int tempPalindromeNumber=0;
    	String completeText="";
    	text.setText("");
    	
    	try{
    		InputStream is=null;
    		
    		if (category==0){            	
            	is= getResources().openRawResource(R.raw.names_palindromes);
            	
            	
    		}
    		
    		if (category==1){
            	is= getResources().openRawResource(R.raw.phrases_palindromes);
            }
    		
    		if (category==2){
            	is= getResources().openRawResource(R.raw.places_palindromes);
            }
    		
    		if (category==3){
            	is= getResources().openRawResource(R.raw.words_palindromes);
            }

        		 
       	 	// Decodes the raw file as UTF-8 and reads it line by line.
       	 	InputStreamReader isr = new InputStreamReader(is,Charset.forName("UTF-8"));
       	 	BufferedReader in = new BufferedReader(isr);
       	 	 
       	           Boolean end=false;
                   while (!end) {
                   	String s = null;
                   	s = in.readLine();
                   	
                         
                   	// If the file ends with no marker after the target, the last entry's gathered
                   	// text is kept, so a file's final entry can still be shown.
                   	if (s==null){end=true;}
                   	else {
                   		StringTokenizer st;                      
                   	    // Break sting into tokens
                   	    st = new StringTokenizer(s);                      
                   	 while ( st.hasMoreTokens() ) {
                   		 String temp=st.nextToken();

	                       	 // Example with palindromeNumber 3: markers 1 and 2 raise the count to 2.
	                       	 // Marker 3 raises it to 3 and clears the text, and marker 4 stops the
	                       	 // read.
	                       	 if (temp.compareTo("P:")==0){
	                       		
	                       		 if(tempPalindromeNumber < palindromeNumber-1){
	                       			 tempPalindromeNumber=tempPalindromeNumber+1;
	                       			 // Leaves the rest of this line unread. The newline added
	                       			 // after the token loop still goes into completeText, which is
	                       			 // cleared once the target marker arrives.
	                       			 break;
	                       		 }
	                       		 else {
	                       			 // The first marker after the target ends the read. The while
	                       			 // loop exits after this line's newline is appended.
	                       			 if (tempPalindromeNumber==palindromeNumber){end=true;break;} 
	                       			 else {
	                       				 tempPalindromeNumber=tempPalindromeNumber+1;
	                       				 completeText="";
	                       				 // continue keeps the marker token itself out of the text.
	                       				 continue;
	                       			 }
	                       		 }                   		 
	                       	 }
	                       	 else { 
	                       		 // Tokens of the entry just before the target also pass this test
	                       		 // and are gathered, but they are wiped when the target's own
	                       		 // marker is reached.
	                       		 if (tempPalindromeNumber>=palindromeNumber-1){
	                       			 
	                       		 completeText=completeText + temp+" ";                     			 
	                       		 }
	                       		 else { break;}
	                       	 }
                   		
                  		 
                   	 }
                   	 // Every line read adds a newline, skipped or not, which is why leading text
                   	 // has to be reset at the target marker.
                   	 completeText=completeText+"\n";
                   	         	
                   	
                   }   
                   }
                   in.close();   
        	} catch (Exception e) { 
        	} 
        	
    	// After any exception in reading, whatever was gathered so far is still shown. Only the
    	// first character is upper-cased, so "a man a plan" becomes "A man a plan", and text
    	// starting with a newline stays as it was.
    	if(completeText.length()>0){
    		completeText=completeText.substring(0, 1).toUpperCase() + completeText.substring(1);
    	}
        text.setText(completeText); 

    } 


    /**
     * Keeps palindromeNumber within 1..cap for the current category (Names 9, Phrases 436, Places 19,
     * Words 40). Past the cap it wraps to 1. With randomAction it draws a fresh number, for
     * example nextInt(9)+1 gives 1 to 9. A number past the file's last "P:" entry would make
     * readPalindrome show only blank lines.
     */
    private void checkPalindromeNumber(Boolean randomAction) {

    	// Seeded from the clock and used only when randomAction is true.
    	Date d1 = new Date();
    	Random generator = new Random(d1.getTime());
	  	//	Names
    	if (category==0){
	  		// The wrap check runs first, so with randomAction the draw replaces any wrapped value.
	  		// For example 12 becomes 1, then nextInt(9)+1 overwrites it.
	  		if(palindromeNumber>9){palindromeNumber=1;}
	      	if(randomAction){
	      		palindromeNumber=generator.nextInt(9)+1;
          	}
    	}
    	
    	//	Phrases
    	if (category==1){
	  		if(palindromeNumber>436){palindromeNumber=1;}
	      	if(randomAction){
	      		palindromeNumber=generator.nextInt(436)+1;
          	}
    	}
    	
    	//	Places
    	if (category==2){
	  		if(palindromeNumber>19){palindromeNumber=1;}
	      	if(randomAction){
	      		palindromeNumber=generator.nextInt(19)+1;
          	}
    	}
    	//	Words
    	if (category==3){
	  		if(palindromeNumber>40){palindromeNumber=1;}
	      	if(randomAction){
	      		palindromeNumber=generator.nextInt(40)+1;
          	}
    	}
    	
	}  

	/**
	 * Slides the incoming view from one parent width to the right into place over 1200 ms,
	 * speeding up as it goes. The other three animation methods differ only in their start and end
	 * X fractions.
	 */
	private Animation inFromRightAnimation() {

		 Animation inFromRight = new TranslateAnimation(
		   Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		   Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		   );
		 inFromRight.setDuration(1200);
		 inFromRight.setInterpolator(new AccelerateInterpolator());
		 return inFromRight;
		 }

	private Animation outToLeftAnimation() {
		 Animation outtoLeft = new TranslateAnimation(
		   Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
		   Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		   );
		 outtoLeft.setDuration(1200);
		 outtoLeft.setInterpolator(new AccelerateInterpolator());
		 return outtoLeft;
		 }

	private Animation inFromLeftAnimation() {
		 Animation inFromLeft = new TranslateAnimation(
		   Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
		   Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		   );
		 inFromLeft.setDuration(1200);
		 inFromLeft.setInterpolator(new AccelerateInterpolator());
		 return inFromLeft;
		 }

	private Animation outToRightAnimation() {
		 Animation outtoRight = new TranslateAnimation(
		   Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
		   Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
		   );
		 outtoRight.setDuration(1200);
		 outtoRight.setInterpolator(new AccelerateInterpolator());
		 return outtoRight;
		 }

	
/**
 * Renders each Quotes as a row showing its name and an icon chosen by that name.
 */
private class LawsAdapter extends ArrayAdapter<Quotes> 
{
		/**
		 * The same list passed to super, kept to read rows by position.
		 */
		private ArrayList<Quotes> items;

		public LawsAdapter(Context context, int textViewResourceId, ArrayList<Quotes> items) {
		super(context, textViewResourceId, items);
				this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
				View v = convertView;
			  // Inflates a new row only when the list offers no recycled view. A recycled row
			  // keeps its old icon until a matching label resets it.
			  if (v == null) {
							LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							v = vi.inflate(R.layout.row, null);
					}
					
			  
					Quotes o = items.get(position);
					if (o != null) {
							TextView tt = (TextView) v.findViewById(R.id.toptext);
							
							if (tt != null) 
							{
								tt.setText(o.getQuotesTypeName());
							}
							
					ImageView icon = (ImageView) v.findViewById(R.id.icon);
					// The icon follows the row's label, so these strings must match the names set
					// in getCategories. An unmatched label keeps whatever icon the row already had.
					if (tt.getText().toString().compareTo("Names")==0){
						icon.setImageResource(R.drawable.names);						
					}
					else if (tt.getText().toString().compareTo("Phrases")==0){
						icon.setImageResource(R.drawable.phrases);
						
					}
					
					else if (tt.getText().toString().compareTo("Places")==0){
						icon.setImageResource(R.drawable.places);					
					}
					
					else if (tt.getText().toString().compareTo("Words")==0){
						icon.setImageResource(R.drawable.words);						
					}
				
					}
					return v;
			}
	}

/**
 * Creates one Quotes per category with only the name set.
 */
private void getCategories()
{
		
		categories = new ArrayList<Quotes>();
		
		
		Quotes o1 = new Quotes();
		o1.setQuotesTypeName("Names");
		Quotes o2 = new Quotes();
		o2.setQuotesTypeName("Phrases");
		
		Quotes o3 = new Quotes();
		o3.setQuotesTypeName("Places");
		Quotes o4 = new Quotes();
		o4.setQuotesTypeName("Words");
		

		categories.add(o1);
		categories.add(o2);
		categories.add(o3);
		categories.add(o4);
	}
	
}
