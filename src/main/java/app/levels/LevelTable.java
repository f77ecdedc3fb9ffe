/*
 * Creates the Level for each index from 51 through 100. The only public entry point is select,
 * which stores the index in selector and then calls one private builder per index through a
 * switch. Each builder sets the four shared code fields from the digit fields and sets variant. It
 * then passes these to the Level constructor: a new SecretCode of those four values, a string of
 * sixteen space-separated digits with a trailing space, a 1 or 2, the index from selector, the
 * constant 4, and 5 - variant. Because every builder reads selector and overwrites first to fourth
 * and variant, each build depends on select having run just before it on the same instance.
 */
package app.levels;

import app.game.Level;
import app.game.SecretCode;

public class LevelTable
{
    /**
     * Digits of the code being built, in order; every builder overwrites all four before
     * constructing its SecretCode, so after a call they hold only the most recent build's code.
     */
    private int first, second, third, fourth;
    
    // Digit values used to fill in the secret codes.
    private int one = 1;
    /**
     * Plain mutable instance fields read by every builder, so changing one alters every code that
     * uses it; for example, five is read as five in layouts 51 and 52 and as this.five in 69 and
     * 97, which is the same field.
     */
    private int three = 3;
    private int two = 2;
    private int four = 4;
    private int five = 5;
    
    /**
     * Set by each builder right before its Level is built, and left in place afterwards; the last
     * Level argument is 5 - variant, so 0, 1 and 2 give 5, 4 and 3, and in every layout here no
     * digit in the code or the string exceeds that result.
     */
    private int variant = 0;
    /**
     * Index last passed to select, starting at 0; every builder forwards it as the fourth Level
     * argument, so a builder reached without select would pass 0 or an earlier index.
     */
    private int selector = 0;
    
    /**
     * Code 3,4,4,2 with variant 1, so the final argument is 5 - 1 = 4, the largest digit appearing
     * in both the code and the string.
     */
    private Level buildLayout75()
    {
        first = three;
        second = four;
        third = four;
        fourth = two;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 4 1 4 1 3 3 3 1 1 1 4 1 3 4 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,4,1,4 repeats four in the second and fourth places; the builders put no limit on
     * repeated digits.
     */
    private Level buildLayout76()
    {
        first = two;
        second = four;
        third = one;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 1 4 1 3 1 2 1 4 2 3 3 3 3 3 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * One of four layouts passing 2 as the third argument, along with 84, 85 and 60; code 1,2,3,1
     * with variant 1.
     */
    private Level buildLayout77()
    {
        first = one;
        second = two;
        third = three;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 4 2 3 1 4 1 1 2 2 2 1 4 1 3 ",
            2,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,2,3,3; selector is 78 here only because select stored it before calling this builder.
     */
    private Level buildLayout78()
    {
        first = one;
        second = two;
        third = three;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 1 1 1 3 1 4 4 3 4 3 3 3 2 4 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,1,3,4; the string uses only digits 1 to 4, matching 5 - variant = 4.
     */
    private Level buildLayout79()
    {
        first = three;
        second = one;
        third = three;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 3 4 2 1 2 4 3 1 2 4 1 4 1 4 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,4,4,4 uses four in three of its four places.
     */
    private Level buildLayout80()
    {
        first = one;
        second = four;
        third = four;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 4 3 3 2 3 1 1 4 1 3 2 1 4 3 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,4,2,3 uses each of the values 1 to 4 exactly once.
     */
    private Level buildLayout81()
    {
        first = one;
        second = four;
        third = two;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 3 1 2 2 2 3 4 4 1 2 3 4 3 1 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,3,3,1 reads the same in both directions.
     */
    private Level buildLayout82()
    {
        first = one;
        second = three;
        third = three;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 4 4 4 3 2 3 4 1 1 4 3 1 4 1 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,3,1,4 matches layouts 53 and 74; the strings differ, and 53 also uses variant 0.
     */
    private Level buildLayout83()
    {
        first = one;
        second = three;
        third = one;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 3 1 1 2 4 1 3 1 3 3 2 3 4 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Third argument is 2 here; code 4,1,2,3 with variant 1, so the final argument is 4.
     */
    private Level buildLayout84()
    {
        first = four;
        second = one;
        third = two;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 3 1 2 4 1 3 4 2 3 1 4 2 2 2 2 ",
            2,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 0 gives a final argument of 5; the string contains 5 even though the code 1,1,4,1
     * does not.
     */
    private Level buildLayout85()
    {
        first = one;
        second = one;
        third = four;
        fourth = one;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 5 2 4 3 4 4 2 2 5 2 1 4 1 1 2 ",
            2,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,2,4,3 with variant 1 gives a final argument of 4.
     */
    private Level buildLayout86()
    {
        first = three;
        second = two;
        third = four;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 1 4 4 1 3 3 4 1 2 2 1 4 2 4 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 4,1,1,1 repeats one in the last three places.
     */
    private Level buildLayout87()
    {
        first = four;
        second = one;
        third = one;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 3 1 2 4 1 4 4 3 3 4 3 3 1 2 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 0 gives 5, and the string ends with 5 5 4 5 while the code 2,1,3,3 stays at most 3.
     */
    private Level buildLayout88()
    {
        first = two;
        second = one;
        third = three;
        fourth = three;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 2 2 1 1 1 4 1 4 3 1 3 5 5 4 5 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,2,4,3; variant 1 keeps every digit within 1 to 4.
     */
    private Level buildLayout89()
    {
        first = two;
        second = two;
        third = four;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 2 4 4 4 3 2 4 3 3 1 1 1 1 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,3,2,4, the same as layout 72, but with a different string.
     */
    private Level buildLayout90()
    {
        first = one;
        second = three;
        third = two;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 1 2 1 3 1 4 1 4 4 2 4 1 1 1 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,4,1,3 with variant 1.
     */
    private Level buildLayout91()
    {
        first = three;
        second = four;
        third = one;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 3 1 3 1 4 3 3 3 1 4 2 3 1 3 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,2,4,3 with variant 1 and third argument 1.
     */
    private Level buildLayout92()
    {
        first = one;
        second = two;
        third = four;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 4 2 4 1 4 3 4 1 2 4 2 3 2 3 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 2 makes the final argument 5 - 2 = 3; both the code 1,3,3,2 and the string use only
     * digits 1 to 3.
     */
    private Level buildLayout93()
    {
        first = one;
        second = three;
        third = three;
        fourth = two;
        
        variant = 2;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 3 1 3 3 2 1 2 3 3 1 1 1 1 1 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,3,4,3 with variant 1.
     */
    private Level buildLayout94()
    {
        first = two;
        second = three;
        third = four;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 2 3 3 3 3 2 2 2 4 4 2 1 2 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,2,1,4 with variant 1.
     */
    private Level buildLayout95()
    {
        first = one;
        second = two;
        third = one;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 2 1 4 1 3 4 1 2 4 1 4 4 4 1 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 0 gives 5; code 4,1,4,1 matches layout 65, which uses variant 1 and so passes 4
     * instead.
     */
    private Level buildLayout96()
    {
        first = four;
        second = one;
        third = four;
        fourth = one;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 3 3 1 2 5 5 2 4 4 1 3 4 3 4 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * The second digit is read through this.five, the same field that layout 51 reads as five;
     * variant 0 gives a final argument of 5.
     */
    private Level buildLayout97()
    {
        first = four;
        second = this.five;
        third = two;
        fourth = three;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 1 4 1 5 5 3 4 3 2 2 2 5 2 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 4,3,2,3 with variant 1.
     */
    private Level buildLayout98()
    {
        first = four;
        second = three;
        third = two;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 3 4 2 1 3 1 1 4 3 2 1 1 3 4 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,2,1,1 with variant 1.
     */
    private Level buildLayout99()
    {
        first = three;
        second = two;
        third = one;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 1 1 3 4 1 4 3 4 1 2 3 1 1 1 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Reached from the last case of the switch; code 4,2,4,1 with variant 1.
     */
    private Level buildLayout100()
    {
        first = four;
        second = two;
        third = four;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 3 4 3 1 1 1 1 1 4 4 3 3 2 1 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Lowest index select handles; the code starts with five, and variant 0 gives a final argument
     * of 5.
     */
    private Level buildLayout51()
    {
        first = five;
        second = two;
        third = one;
        fourth = one;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 5 4 2 2 1 3 3 1 4 1 2 1 5 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Five is in the third place; the string holds six 5s, which fits the final argument 5 from
     * variant 0.
     */
    private Level buildLayout52()
    {
        first = three;
        second = two;
        third = five;
        fourth = two;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 4 2 3 1 5 5 3 5 2 2 5 5 1 5 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 0 gives 5 even though the code 1,3,1,4 has no 5; the string does contain 5s.
     */
    private Level buildLayout53()
    {
        first = one;
        second = three;
        third = one;
        fourth = four;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 3 1 3 4 2 2 4 5 3 5 3 1 4 1 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 4,2,3,1 with variant 1.
     */
    private Level buildLayout54()
    {
        first = four;
        second = two;
        third = three;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 3 4 3 1 2 3 1 3 4 2 4 4 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,4,3,4 with variant 1.
     */
    private Level buildLayout55()
    {
        first = two;
        second = four;
        third = three;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 1 4 1 1 4 4 4 4 4 3 3 1 1 3 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,3,1,2 with variant 1.
     */
    private Level buildLayout56()
    {
        first = one;
        second = three;
        third = one;
        fourth = two;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 4 2 4 3 3 1 3 3 3 4 3 3 1 3 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,2,4,2 with variant 1.
     */
    private Level buildLayout57()
    {
        first = three;
        second = two;
        third = four;
        fourth = two;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 4 4 2 1 2 1 4 4 3 2 2 3 3 3 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,1,4,4 with variant 1.
     */
    private Level buildLayout58()
    {
        first = one;
        second = one;
        third = four;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 2 4 2 3 1 1 1 4 4 4 2 3 2 2 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,3,2,3 with variant 1.
     */
    private Level buildLayout59()
    {
        first = three;
        second = three;
        third = two;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 4 4 2 2 2 2 2 3 1 4 4 4 3 2 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Third argument is 2 here; code 1,4,1,1 with variant 1.
     */
    private Level buildLayout60()
    {
        first = one;
        second = four;
        third = one;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 4 2 2 1 3 2 3 3 3 1 3 3 3 3 3 ",
            2,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 2 gives a final argument of 3; code 3,3,3,2 and the string use only 1 to 3.
     */
    private Level buildLayout61()
    {
        first = three;
        second = three;
        third = three;
        fourth = two;
        
        variant = 2;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 2 2 2 2 1 1 3 1 3 3 1 2 3 3 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,1,1,3 with variant 1.
     */
    private Level buildLayout62()
    {
        first = two;
        second = one;
        third = one;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 4 4 1 1 2 2 2 1 4 3 2 2 1 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,2,1,1 with variant 1.
     */
    private Level buildLayout63()
    {
        first = two;
        second = two;
        third = one;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 3 1 4 2 4 2 1 2 3 1 4 3 2 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,2,3,2 with variant 1.
     */
    private Level buildLayout64()
    {
        first = one;
        second = two;
        third = three;
        fourth = two;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 4 1 3 4 1 1 2 4 2 4 4 3 1 2 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 4,1,4,1 with variant 1, so it passes 4 where layout 96 with the same code passes 5.
     */
    private Level buildLayout65()
    {
        first = four;
        second = one;
        third = four;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 3 4 4 1 2 3 3 2 2 1 2 3 1 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 2,2,3,4 with variant 1.
     */
    private Level buildLayout66()
    {
        first = two;
        second = two;
        third = three;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 4 2 3 2 1 4 4 3 3 4 1 3 3 3 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Variant 2 gives 3; code 3,3,2,2.
     */
    private Level buildLayout67()
    {
        first = three;
        second = three;
        third = two;
        fourth = two;
        
        variant = 2;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "1 2 1 2 2 1 1 1 3 3 3 1 2 3 2 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 3,1,1,1 with variant 1.
     */
    private Level buildLayout68()
    {
        first = three;
        second = one;
        third = one;
        fourth = one;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 4 2 3 1 4 3 3 4 4 3 3 3 4 2 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * The second digit comes from this.five; variant 0 gives a final argument of 5.
     */
    private Level buildLayout69()
    {
        first = four;
        second = this.five;
        third = one;
        fourth = three;
        
        variant = 0;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 2 4 2 4 2 4 3 2 5 1 3 2 3 2 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,2,1,3 with variant 1.
     */
    private Level buildLayout70()
    {
        first = one;
        second = two;
        third = one;
        fourth = three;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "3 3 1 1 3 3 3 1 3 4 3 4 3 1 1 1 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 4,2,3,2 with variant 1.
     */
    private Level buildLayout71()
    {
        first = four;
        second = two;
        third = three;
        fourth = two;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 4 4 2 1 3 2 1 1 3 1 4 4 1 1 4 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,3,2,4 with variant 1.
     */
    private Level buildLayout72()
    {
        first = one;
        second = three;
        third = two;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "2 2 1 4 1 1 4 2 1 1 2 4 2 3 2 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 4,3,1,2 with variant 1.
     */
    private Level buildLayout73()
    {
        first = four;
        second = three;
        third = one;
        fourth = two;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 4 2 3 1 4 1 1 2 2 2 1 4 1 3 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    /**
     * Code 1,3,1,4 with variant 1; it is the last builder in the file and is reached from case 74.
     */
    private Level buildLayout74()
    {
        first = one;
        second = three;
        third = one;
        fourth = four;
        
        variant = 1;
        return new Level (
            new SecretCode (first, second, third, fourth),
            "4 1 2 4 1 3 1 3 4 3 3 4 1 4 1 2 ",
            1,
            selector,
            4,
            5 - variant);
    }
    
    // Builds the level for indices 51 to 100; any other index gets an empty level.
    public Level select (int _index)
    {
        // Stored before the switch because each builder reads selector for its fourth Level
        // argument; the store also happens for out-of-range indices, so selector may hold, say,
        // 101 afterwards.
        selector = _index;
        
        // Each case returns at once, so nothing falls through; for example, select(93) runs
        // buildLayout93, and its Level gets 93 as the fourth argument and 3 as the last.
        switch (_index)
        {
        case 51: return buildLayout51();
        case 52: return buildLayout52();
        case 53: return buildLayout53();
        case 54: return buildLayout54();
        case 55: return buildLayout55();
        case 56: return buildLayout56();
        case 57: return buildLayout57();
        case 58: return buildLayout58();
        case 59: return buildLayout59();
        case 60: return buildLayout60();
        case 61: return buildLayout61();
        case 62: return buildLayout62();
        case 63: return buildLayout63();
        case 64: return buildLayout64();
        case 65: return buildLayout65();
        case 66: return buildLayout66();
        case 67: return buildLayout67();
        case 68: return buildLayout68();
        case 69: return buildLayout69();
        case 70: return buildLayout70();
        case 71: return buildLayout71();
        case 72: return buildLayout72();
        case 73: return buildLayout73();
        case 74: return buildLayout74();
        case 75: return buildLayout75();
        case 76: return buildLayout76();
        case 77: return buildLayout77();
        case 78: return buildLayout78();
        case 79: return buildLayout79();
        case 80: return buildLayout80();
        case 81: return buildLayout81();
        case 82: return buildLayout82();
        case 83: return buildLayout83();
        case 84: return buildLayout84();
        case 85: return buildLayout85();
        case 86: return buildLayout86();
        case 87: return buildLayout87();
        case 88: return buildLayout88();
        case 89: return buildLayout89();
        case 90: return buildLayout90();
        case 91: return buildLayout91();
        case 92: return buildLayout92();
        case 93: return buildLayout93();
        case 94: return buildLayout94();
        case 95: return buildLayout95();
        case 96: return buildLayout96();
        case 97: return buildLayout97();
        case 98: return buildLayout98();
        case 99: return buildLayout99();
        case 100: return buildLayout100();
        }
        
        // Reached for any index below 51 or above 100, negatives included; it uses the no-argument
        // constructor and leaves first to fourth and variant as the previous build set them.
        return new Level();
    }
}
