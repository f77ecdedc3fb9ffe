/*
 * Builds puzzle levels on demand for ids 201 to 250, each holding a fixed four-value secret code,
 * a string of eight space-separated numbers and the requested id. A caller asks getLevel for an
 * id. getLevel first records that id in the shared levelId field, then a switch hands control to
 * the matching private builder. The builder copies its code into the four slot fields, wraps the
 * same values in a SecretCode and returns a new Level that carries levelId. Any id outside that
 * range gets a Level made from the id alone. Builders depend on getLevel having set levelId first.
 */
package app.levels;

import app.game.Level;
import app.game.SecretCode;

/**
 * Instances keep mutable fields that every call overwrites. Two threads calling getLevel on one
 * shared instance can interleave, so one build may pick up the levelId that the other call has
 * just written.
 */
public class LevelSource { 


  /**
   * slotA to slotD hold the four values, in order, of the code built most recently. Each builder
   * writes them before creating its SecretCode, and the next build replaces them. Nothing in this
   * class reads them back.
   */
  private int slotA;
  private int slotB;
  private int slotC;
  private int slotD;
  /**
   * Starts at 0 and is only assigned in getLevel. Builders read this field instead of taking the
   * id as a parameter. A builder run any other way would stamp the Level with the previous id, or
   * with 0 on a fresh instance.
   */
  private int levelId = 0;


  /**
   * Worked example: getLevel(226) sets levelId to 226 and lands here. The slots become 5, 6, 4, 3,
   * SecretCode(5,6,4,3) is created, and the method returns a Level with that code, the string "2 1
   * 1 1 5 1 4 3 " and 226 as its fourth argument.
   */
  private Level buildLevel226 ()
  {
   // These four assignments repeat the SecretCode arguments below. When you edit a level's code,
   // change both places so the slot fields keep matching the code actually returned.
   slotA = 5;
   slotB = 6;
   slotC = 4;
   slotD = 3;

   // SecretCode takes the four values left to right. Each value in these builders lies between 1
   // and 6. Repeats are allowed, as in 227 with 2,2,2,3.
   SecretCode secretCode = new SecretCode(5,6,4,3);

   // The constructor arguments are the code, the number string, then 1, levelId, 4 and 6. The
   // three literal values are the same in every builder, so only the code, the string and the id
   // differ from level to level. The string, trailing space included, goes to Level exactly as
   // written.
   return new Level(secretCode, "2 1 1 1 5 1 4 3 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel227 ()
  {
   slotA = 2;
   slotB = 2;
   slotC = 2;
   slotD = 3;

   SecretCode secretCode = new SecretCode(2,2,2,3);

   return new Level(secretCode, "2 4 3 3 2 6 2 3 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel228 ()
  {
   slotA = 4;
   slotB = 3;
   slotC = 1;
   slotD = 5;

   SecretCode secretCode = new SecretCode(4,3,1,5);

   return new Level(secretCode, "4 4 1 5 5 4 3 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel229 ()
  {
   slotA = 2;
   slotB = 3;
   slotC = 4;
   slotD = 4;

   SecretCode secretCode = new SecretCode(2,3,4,4);

   return new Level(secretCode, "4 4 3 2 4 3 1 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel230 ()
  {
   slotA = 6;
   slotB = 3;
   slotC = 5;
   slotD = 5;

   SecretCode secretCode = new SecretCode(6,3,5,5);

   return new Level(secretCode, "5 5 3 6 5 3 3 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel231 ()
  {
   slotA = 6;
   slotB = 4;
   slotC = 3;
   slotD = 2;

   SecretCode secretCode = new SecretCode(6,4,3,2);

   return new Level(secretCode, "5 4 3 1 6 3 3 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel232 ()
  {
   slotA = 4;
   slotB = 4;
   slotC = 6;
   slotD = 1;

   SecretCode secretCode = new SecretCode(4,4,6,1);

   // Codes are not unique across ids. This level's 4,4,6,1 has no twin, but 202 and 246 share
   // 4,2,6,6, 208 and 221 share 4,6,2,1, and 231 and 243 share 6,4,3,2. Such pairs differ only in
   // their string and id.
   return new Level(secretCode, "6 3 6 1 4 4 3 1 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel233 ()
  {
   slotA = 4;
   slotB = 1;
   slotC = 1;
   slotD = 6;

   SecretCode secretCode = new SecretCode(4,1,1,6);

   return new Level(secretCode, "6 4 1 4 2 1 5 3 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel234 ()
  {
   slotA = 5;
   slotB = 1;
   slotC = 2;
   slotD = 3;

   SecretCode secretCode = new SecretCode(5,1,2,3);

   return new Level(secretCode, "2 3 5 2 5 4 2 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel235 ()
  {
   slotA = 6;
   slotB = 4;
   slotC = 5;
   slotD = 1;

   SecretCode secretCode = new SecretCode(6,4,5,1);

   return new Level(secretCode, "6 2 3 1 4 5 6 1 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel236 ()
  {
   slotA = 3;
   slotB = 4;
   slotC = 5;
   slotD = 3;

   SecretCode secretCode = new SecretCode(3,4,5,3);

   return new Level(secretCode, "4 3 3 6 5 4 5 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel237 ()
  {
   slotA = 6;
   slotB = 5;
   slotC = 6;
   slotD = 1;

   SecretCode secretCode = new SecretCode(6,5,6,1);

   return new Level(secretCode, "4 1 3 1 6 5 6 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel238 ()
  {
   slotA = 6;
   slotB = 2;
   slotC = 6;
   slotD = 3;

   SecretCode secretCode = new SecretCode(6,2,6,3);

   // A code may repeat a value in separated positions; here 6 sits in the first and third slots.
   return new Level(secretCode, "6 2 1 6 2 5 6 3 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel239 ()
  {
   slotA = 6;
   slotB = 6;
   slotC = 5;
   slotD = 2;

   SecretCode secretCode = new SecretCode(6,6,5,2);

   return new Level(secretCode, "6 6 1 2 6 6 5 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel240 ()
  {
   slotA = 3;
   slotB = 6;
   slotC = 4;
   slotD = 5;

   SecretCode secretCode = new SecretCode(3,6,4,5);

   return new Level(secretCode, "6 4 6 5 3 1 4 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel241 ()
  {
   slotA = 5;
   slotB = 1;
   slotC = 6;
   slotD = 5;

   SecretCode secretCode = new SecretCode(5,1,6,5);

   return new Level(secretCode, "5 6 6 4 1 6 1 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel242 ()
  {
   slotA = 4;
   slotB = 6;
   slotC = 2;
   slotD = 6;

   SecretCode secretCode = new SecretCode(4,6,2,6);

   return new Level(secretCode, "6 2 4 6 6 4 6 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel243 ()
  {
   slotA = 6;
   slotB = 4;
   slotC = 3;
   slotD = 2;

   SecretCode secretCode = new SecretCode(6,4,3,2);

   return new Level(secretCode, "6 1 3 2 6 4 1 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel244 ()
  {
   slotA = 6;
   slotB = 5;
   slotC = 4;
   slotD = 5;

   SecretCode secretCode = new SecretCode(6,5,4,5);

   return new Level(secretCode, "4 5 2 6 6 2 4 1 ", 1, levelId, 4, 6 );
  }

  /**
   * All four code values are equal here, which the builders accept the same way as any other code.
   */
  private Level buildLevel245 ()
  {
   slotA = 1;
   slotB = 1;
   slotC = 1;
   slotD = 1;

   // With every value 1, this code is the one case in the file where all four slot fields end up
   // identical.
   SecretCode secretCode = new SecretCode(1,1,1,1);

   return new Level(secretCode, "5 2 4 6 3 3 3 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel246 ()
  {
   slotA = 4;
   slotB = 2;
   slotC = 6;
   slotD = 6;

   SecretCode secretCode = new SecretCode(4,2,6,6);

   return new Level(secretCode, "4 2 1 3 4 6 6 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel247 ()
  {
   slotA = 5;
   slotB = 5;
   slotC = 2;
   slotD = 4;

   SecretCode secretCode = new SecretCode(5,5,2,4);

   return new Level(secretCode, "3 1 4 6 4 4 5 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel248 ()
  {
   slotA = 1;
   slotB = 1;
   slotC = 6;
   slotD = 2;

   SecretCode secretCode = new SecretCode(1,1,6,2);

   return new Level(secretCode, "6 6 1 1 6 1 1 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel249 ()
  {
   slotA = 4;
   slotB = 1;
   slotC = 5;
   slotD = 5;

   SecretCode secretCode = new SecretCode(4,1,5,5);

   return new Level(secretCode, "3 4 6 2 4 1 6 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel250 ()
  {
   slotA = 1;
   slotB = 2;
   slotC = 4;
   slotD = 3;

   SecretCode secretCode = new SecretCode(1,2,4,3);

   return new Level(secretCode, "4 2 3 1 1 2 4 5 ", 1, levelId, 4, 6 );
  }


  /**
   * The builders for 201 to 225 come after those for 226 to 250. Their order in the file has no
   * effect, because only the switch in getLevel decides which builder runs.
   */
  private Level buildLevel201 ()
  {
   slotA = 3;
   slotB = 1;
   slotC = 3;
   slotD = 6;

   SecretCode secretCode = new SecretCode(3,1,3,6);

   return new Level(secretCode, "1 3 4 6 3 1 3 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel202 ()
  {
   slotA = 4;
   slotB = 2;
   slotC = 6;
   slotD = 6;

   SecretCode secretCode = new SecretCode(4,2,6,6);

   return new Level(secretCode, "6 6 5 1 2 4 2 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel203 ()
  {
   slotA = 4;
   slotB = 6;
   slotC = 1;
   slotD = 5;

   SecretCode secretCode = new SecretCode(4,6,1,5);

   return new Level(secretCode, "2 2 6 3 4 6 1 3 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel204 ()
  {
   slotA = 1;
   slotB = 4;
   slotC = 6;
   slotD = 2;

   SecretCode secretCode = new SecretCode(1,4,6,2);

  // The indentation differs from the other builders, but the call and its argument order are the
  // same.
  return new Level(secretCode, "5 2 1 6 5 4 6 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel205 ()
  {
   slotA = 4;
   slotB = 2;
   slotC = 3;
   slotD = 3;

   SecretCode secretCode = new SecretCode(4,2,3,3);

   return new Level(secretCode, "4 5 5 2 3 4 3 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel206 ()
  {
   slotA = 2;
   slotB = 2;
   slotC = 6;
   slotD = 1;

   SecretCode secretCode = new SecretCode(2,2,6,1);

   return new Level(secretCode, "3 5 4 4 2 2 6 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel207 ()
  {
   slotA = 4;
   slotB = 3;
   slotC = 3;
   slotD = 4;

   SecretCode secretCode = new SecretCode(4,3,3,4);

   return new Level(secretCode, "4 3 4 1 6 6 3 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel208 ()
  {
   slotA = 4;
   slotB = 6;
   slotC = 2;
   slotD = 1;

   SecretCode secretCode = new SecretCode(4,6,2,1);

   return new Level(secretCode, "4 6 2 3 6 1 1 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel209 ()
  {
   slotA = 4;
   slotB = 6;
   slotC = 5;
   slotD = 3;

   SecretCode secretCode = new SecretCode(4,6,5,3);

   return new Level(secretCode, "4 6 5 1 3 6 1 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel210 ()
  {
   slotA = 1;
   slotB = 5;
   slotC = 3;
   slotD = 6;

   SecretCode secretCode = new SecretCode(1,5,3,6);

   return new Level(secretCode, "1 5 2 6 3 5 6 1 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel211 ()
  {
   slotA = 1;
   slotB = 3;
   slotC = 6;
   slotD = 6;

   SecretCode secretCode = new SecretCode(1,3,6,6);

   return new Level(secretCode, "1 1 3 6 1 4 6 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel212 ()
  {
   slotA = 5;
   slotB = 1;
   slotC = 2;
   slotD = 5;

   SecretCode secretCode = new SecretCode(5,1,2,5);

   return new Level(secretCode, "4 3 5 6 5 1 5 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel213 ()
  {
   slotA = 3;
   slotB = 3;
   slotC = 1;
   slotD = 3;

   SecretCode secretCode = new SecretCode(3,3,1,3);

   return new Level(secretCode, "6 2 5 4 2 4 1 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel214 ()
  {
   slotA = 1;
   slotB = 3;
   slotC = 2;
   slotD = 6;

   SecretCode secretCode = new SecretCode(1,3,2,6);

   return new Level(secretCode, "1 4 2 6 6 1 3 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel215 ()
  {
   slotA = 6;
   slotB = 6;
   slotC = 6;
   slotD = 2;

   SecretCode secretCode = new SecretCode(6,6,6,2);

   return new Level(secretCode, "6 3 2 6 4 2 6 6 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel216 ()
  {
   slotA = 3;
   slotB = 1;
   slotC = 5;
   slotD = 1;

   SecretCode secretCode = new SecretCode(3,1,5,1);

   return new Level(secretCode, "5 3 1 1 1 5 4 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel217 ()
  {
   slotA = 6;
   slotB = 2;
   slotC = 4;
   slotD = 2;

   SecretCode secretCode = new SecretCode(6,2,4,2);

   return new Level(secretCode, "4 4 2 6 2 6 2 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel218 ()
  {
   slotA = 1;
   slotB = 5;
   slotC = 5;
   slotD = 6;

   SecretCode secretCode = new SecretCode(1,5,5,6);

   return new Level(secretCode, "2 5 5 3 5 6 5 1 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel219 ()
  {
   slotA = 4;
   slotB = 5;
   slotC = 6;
   slotD = 4;

   SecretCode secretCode = new SecretCode(4,5,6,4);

   return new Level(secretCode, "2 1 2 3 2 5 6 1 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel220 ()
  {
   slotA = 4;
   slotB = 2;
   slotC = 1;
   slotD = 3;

   SecretCode secretCode = new SecretCode(4,2,1,3);

   return new Level(secretCode, "5 2 3 3 4 2 1 2 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel221 ()
  {
   slotA = 4;
   slotB = 6;
   slotC = 2;
   slotD = 1;

   SecretCode secretCode = new SecretCode(4,6,2,1);

   return new Level(secretCode, "4 2 1 1 6 6 2 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel222 ()
  {
   slotA = 6;
   slotB = 1;
   slotC = 4;
   slotD = 4;

   SecretCode secretCode = new SecretCode(6,1,4,4);

   return new Level(secretCode, "2 1 2 1 4 4 6 1 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel223 ()
  {
   slotA = 6;
   slotB = 3;
   slotC = 6;
   slotD = 5;

   SecretCode secretCode = new SecretCode(6,3,6,5);

   return new Level(secretCode, "1 3 3 5 3 3 6 5 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel224 ()
  {
   slotA = 6;
   slotB = 6;
   slotC = 6;
   slotD = 4;

   SecretCode secretCode = new SecretCode(6,6,6,4);

   return new Level(secretCode, "4 6 6 2 1 2 6 4 ", 1, levelId, 4, 6 );
  }

  private Level buildLevel225 ()
  {
   slotA = 4;
   slotB = 3;
   slotC = 5;
   slotD = 3;

   SecretCode secretCode = new SecretCode(4,3,5,3);

   return new Level(secretCode, "4 3 5 2 2 6 2 3 ", 1, levelId, 4, 6 );
  }


  /**
   * Accepts any int and never rejects an id; an unknown id simply falls to the default branch.
   * Each call builds a new Level, so repeated calls with one id return separate objects with equal
   * contents.
   */
  public Level getLevel (int id)
  { 

   // This assignment must come before the switch so that the chosen builder reads the requested
   // id. It also runs for ids that reach the default branch, which leaves levelId holding that id
   // too.
   levelId = id;

   // Each case returns straight away, so there is no fall-through between cases. To add a level,
   // you need both a new builder and a new case here; a builder without a case is never reached,
   // and an id without a case gets the default Level.
   switch (id)
   {
    // Example: getLevel(201) returns a Level built from SecretCode(3,1,3,6) and "1 3 4 6 3 1 3 4
    // ", with 201 as its id. Afterwards slotA to slotD hold 3, 1, 3, 6.
    case 201: return buildLevel201 ();

    case 202: return buildLevel202 ();

    case 203: return buildLevel203 ();

    case 204: return buildLevel204 ();

    case 205: return buildLevel205 ();


    case 206: return buildLevel206 ();

    case 207: return buildLevel207 ();

    case 208: return buildLevel208 ();

    case 209: return buildLevel209 ();

    case 210: return buildLevel210 ();



    case 211: return buildLevel211 ();

    case 212: return buildLevel212 ();

    case 213: return buildLevel213 ();

    case 214: return buildLevel214 ();

    case 215: return buildLevel215 ();



    case 216: return buildLevel216 ();

    case 217: return buildLevel217 ();

    case 218: return buildLevel218 ();

    case 219: return buildLevel219 ();

    case 220: return buildLevel220 ();



    case 221: return buildLevel221 ();

    case 222: return buildLevel222 ();

    case 223: return buildLevel223 ();

    case 224: return buildLevel224 ();

    case 225: return buildLevel225 ();



    // From here the cases dispatch to the builders defined at the top of the class. The ids run on
    // without a gap from 225, so 201 through 250 each have exactly one case.
    case 226: return buildLevel226 ();

    case 227: return buildLevel227 ();

    case 228: return buildLevel228 ();

    case 229: return buildLevel229 ();

    case 230: return buildLevel230 ();



    case 231: return buildLevel231 ();

    case 232: return buildLevel232 ();

    case 233: return buildLevel233 ();

    case 234: return buildLevel234 ();

    case 235: return buildLevel235 ();



    case 236: return buildLevel236 ();

    case 237: return buildLevel237 ();

    case 238: return buildLevel238 ();

    case 239: return buildLevel239 ();

    case 240: return buildLevel240 ();



    case 241: return buildLevel241 ();

    case 242: return buildLevel242 ();

    case 243: return buildLevel243 ();

    case 244: return buildLevel244 ();

    case 245: return buildLevel245 ();



    case 246: return buildLevel246 ();

    case 247: return buildLevel247 ();

    case 248: return buildLevel248 ();

    case 249: return buildLevel249 ();

    // This is the highest id with a builder. Ids such as 200, 251, 0 or any negative value skip
    // every case and go to the default, which calls the one-argument Level constructor with the
    // id. That path creates no SecretCode here and leaves the slot fields as the last build set
    // them.
    case 250: return buildLevel250 ();

    
    // return empty level
    default: return new Level(id);


   }

  }

}
